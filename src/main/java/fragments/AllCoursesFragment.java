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

/** All the institute's courses; pulling down reloads them. */
public class AllCoursesFragment extends TitleListFragment implements ListListener<CourseModel> {
    public CourseViewModel courseViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.a_2(this, 17));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchAllCourses(this);
        return view;
    }

    @Override
    public void showList(List<CourseModel> list) {
        showTitles(list, CourseModel::getCourseName);
    }
}
