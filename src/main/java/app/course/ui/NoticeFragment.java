/*
 * Holds the notice adapter, full list and loading flag that ScrollChangedListener kind 11 reads
 * and sets to page the list.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import app.ui.NoticeListAdapter;

/** Notices shown fifteen at a time (DispatchRunnable kind 11 adds the next fifteen). */
public class NoticeFragment extends BaseFragment {
    public NoticeListAdapter recyclerAdapter;
    public List<String> recyclerList;
    public boolean isLoading;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is called on every scroll in this view's tree; isLoading keeps it from
        // asking for a page twice.
        view.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, 11));
    }
}
