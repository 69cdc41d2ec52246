/*
 * Shows one type of free content in a course as a refreshable list of titles. It reads the course
 * id and content type from the arguments, then asks FreeContentViewModel for that content with
 * itself as the listener. showList draws each record's title.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.FreeContentViewModel;

import java.util.List;

import app.listeners.ListListener;

/** The free content of one type ("contentType") of a course ("courseId"); pulling down reloads it. */
public class FreeContentFragment extends TitleListFragment implements ListListener<AllRecordModel> {
    public String courseId;
    public String contentType;
    public FreeContentViewModel freeContentViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 21));
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        // Either value is null when there are no arguments or the key is absent; both go to the
        // fetch unchanged.
        contentType = getArguments() != null ? getArguments().getString("contentType") : null;
        freeContentViewModel = new ViewModelProvider(this).get(FreeContentViewModel.class);
        // Must follow the argument reads, since the request uses both values.
        freeContentViewModel.getFreeContent(courseId, this, contentType);
        return view;
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        // Each call redraws the whole list from the records given.
        showTitles(list, AllRecordModel::getTitle);
    }
}
