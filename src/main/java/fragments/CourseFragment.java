/*
 * Shows a course's live classes as titles. It does not pass itself as a listener; instead it
 * observes the view model's liveClasses for the view's lifetime, so each new value redraws the
 * titles. It then starts a fetch for the course with argument 0.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.LiveClassViewModel;

import java.util.List;


/** The live classes of a course ("courseId"); pulling down reloads them. */
public class CourseFragment extends TitleListFragment {
    public String courseId;
    public boolean isRefreshing;
    public LiveClassViewModel liveClassViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 0));
        liveClassViewModel = new ViewModelProvider(this).get(LiveClassViewModel.class);
        // Null when there are no arguments or no courseId key; it is passed to the fetch
        // unchanged.
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // observers don't pile up when the view is recreated.
        liveClassViewModel.liveClasses.observe(getViewLifecycleOwner(), this::showList);
        liveClassViewModel.fetchNavigationLiveClasses(courseId, 0);
        return view;
    }

    public void showList(List<AllRecordModel> list) {
        // Marks any refresh as over before the titles are redrawn.
        isRefreshing = false;
        showTitles(list, AllRecordModel::getTitle);
    }
}
