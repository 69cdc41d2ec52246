/*
 * Shows a course's dance live classes as a refreshable list of titles. It passes itself to
 * LiveClassViewModel as the listener, so fetched classes come back through showList, which draws
 * each record's title.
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

import app.listeners.ListListener;

/** The dance live classes of a course ("courseId"); pulling down reloads them from the start. */
public class DanceLiveClassesFragment extends TitleListFragment implements ListListener<AllRecordModel> {
    public String courseId;
    public LiveClassViewModel liveClassViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 22));
        // With no arguments, or no courseId key, the id stays null and goes to the fetch as it is.
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        liveClassViewModel = new ViewModelProvider(this).get(LiveClassViewModel.class);
        // Must follow the argument read, since the fetch takes the course id along with 0.
        liveClassViewModel.fetchDanceLiveClasses(this, 0, courseId);
        return view;
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        // Each call redraws the whole list from the records given.
        showTitles(list, AllRecordModel::getTitle);
    }
}
