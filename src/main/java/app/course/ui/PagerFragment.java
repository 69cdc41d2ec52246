/*
 * Posts DispatchRunnable kind 4 to the view once it exists, so that work runs after onViewCreated
 * returns.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.binding.TabsBinding;
import app.ui.DispatchRunnable;

/** A tabbed screen: its pages come from the shared pager adapter (DispatchRunnable kind 4 attaches it). */
public class PagerFragment extends BaseFragment {
    /**
     * Static: one adapter is shared by all instances and outlives each fragment's view.
     */
    public static PagerAdapter pagerAdapter;
    public TabsBinding binding;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new DispatchRunnable(this, 4));
    }
}
