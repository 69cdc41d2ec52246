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

/** The courses the user bought, of a class ("classId"); pulling down reloads them. */
public class MyCoursesFragment extends TitleListFragment implements ListListener<CourseModel> {
    public String classId;
    public CourseViewModel courseViewModel;
    public ListListener<CourseModel> callback = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.a_2(this, 27));
        classId = getArguments() != null ? getArguments().getString("classId") : null;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchMyCoursesByClass(classId, callback);
        return view;
    }

    @Override
    public void showList(List<CourseModel> list) {
        showTitles(list, CourseModel::getCourseName);
    }
}
