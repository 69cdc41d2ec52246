/*
 * Lists the titles of live and upcoming classes for the course named by the "courseId" argument.
 * onCreateView builds the list, reads the id (null without arguments), and asks
 * LiveUpcomingViewModel for the classes with this fragment as the LiveClassCallback, so the
 * answers arrive in onLiveClasses.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.LiveVideoModel;
import com.appx.core.viewmodel.LiveUpcomingViewModel;

import java.util.List;

import app.callbacks.LiveClassCallback;

/** The live and upcoming classes of a course ("courseId"); pulling down clears and reloads them. */
public class LiveUpcomingFragment extends TitleListFragment implements LiveClassCallback {
    public String courseId;
    public LiveUpcomingViewModel liveUpcomingViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 23));
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        liveUpcomingViewModel.getLiveAndUpcomingVideos(courseId, this);
        return view;
    }

    @Override
    public void onLiveClasses(List<LiveVideoModel> list) {
        // The spinner stops even when the list is empty.
        swipeRefresh.setRefreshing(false);
        // Titles are appended without clearing, so a reload has to call clearList first or each
        // title would show twice.
        for (LiveVideoModel m : list) {
            adapter.add(m.getTitle());
        }
    }

    public void clearList() {
        adapter.clear();
    }
}
