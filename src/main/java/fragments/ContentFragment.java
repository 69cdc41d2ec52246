/*
 * Shows a course's records as a refreshable list of titles. onCreateView builds the list, reads
 * the course id and loads it. refreshData sends the request through ListListener.load with this
 * fragment as the listener, and showList turns each record into its title. Subclasses change only
 * which list is fetched and which pull listener is used.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.AllRecordModel;

import java.util.List;

import app.listeners.ListListener;
import app.network.ApiService;

/** The content of a course ("courseId"); pulling down reloads it. */
public class ContentFragment extends TitleListFragment implements ListListener<AllRecordModel> {
    public String courseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, refreshListener());
        // Without arguments, or without the key, the id stays null and goes into the request as it
        // is.
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        // Must follow the argument read, since the request uses courseId.
        refreshData();
        return view;
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        showTitles(list, AllRecordModel::getTitle);
    }

    public void refreshData() {
        // Every subclass uses this same call; only listType() and the course id differ.
        ListListener.load(ApiService.get().getContent(courseId, listType()), this);
    }

    /** What reloads this screen on a pull. */
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new com.google.firebase.components.ScreenCallbacks(this, refreshKind());
    }

    /** The kind of com.google.firebase.components.ScreenCallbacks that reloads this screen on a pull. */
    protected int refreshKind() {
        // Read only by the default refreshListener. Subclasses that override refreshListener never
        // use it.
        return 20;
    }

    /** Which of the course's lists this screen shows; null for its content. */
    protected String listType() {
        return null;
    }
}
