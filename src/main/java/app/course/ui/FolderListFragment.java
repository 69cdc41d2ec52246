/*
 * Holds the folder list's binding, adapter, loading flag and full list. Once its view exists, it
 * attaches a ScrollChangedListener of kind 7 to the view tree so that scrolling can page through
 * folderList.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.appx.core.model.CourseModel;

import java.util.List;

import app.binding.RecyclerListBinding;
import app.ui.FolderAdapter;

/** Course folders shown ten at a time (DispatchRunnable kind 7 adds the next ten). */
public class FolderListFragment extends BaseFragment {
    public RecyclerListBinding binding;
    public FolderAdapter adapter;
    public Boolean isLoading = Boolean.FALSE;
    public List<CourseModel> folderList;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the view tree observer, so any scroll inside the tree fires it, not only
        // scrolls of the list.
        view.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, 7));
    }
}
