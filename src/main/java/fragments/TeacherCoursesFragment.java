/*
 * Lists course names for the teacher in "teacherId" or for the search text in "param"; both are
 * read from the arguments and stay null when absent. One kind of ScreenCallbacks serves as the
 * pull-to-refresh listener and also does the first load, through a second instance whose onRefresh
 * is called at once. showList then replaces the titles with each answer.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;

import java.util.List;

import app.listeners.ListListener;

/** The courses of a teacher ("teacherId"), or those a search "param" names; pulling down reloads them. */
public class TeacherCoursesFragment extends TitleListFragment implements ListListener<CourseModel> {
    public String teacherId;
    public String param;
    public CourseViewModel courseViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 15));
        teacherId = getArguments() != null ? getArguments().getString("teacherId") : null;
        param = getArguments() != null ? getArguments().getString("param") : null;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        new com.google.firebase.components.ScreenCallbacks(this, 15).onRefresh();
        return view;
    }

    @Override
    public void showList(List<CourseModel> list) {
        showTitles(list, CourseModel::getCourseName);
    }
}
