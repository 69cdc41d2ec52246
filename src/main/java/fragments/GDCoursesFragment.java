/*
 * Shows the courses held in the view model's gdCourses as a refreshable list of course names. It
 * observes that LiveData for the view's lifetime, so each new value redraws the names through
 * showList. It then starts the fetch.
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


/** The Google-Drive courses; pulling down reloads them. */
public class GDCoursesFragment extends TitleListFragment {
    public CourseViewModel courseViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 24));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Registered before the fetch so the result isn't missed, and removed with the view.
        courseViewModel.gdCourses.observe(getViewLifecycleOwner(), this::showList);
        courseViewModel.getAllGDCourses(false);
        return view;
    }

    public void showList(List<CourseModel> list) {
        // Each call redraws the whole list from the courses given.
        showTitles(list, CourseModel::getCourseName);
    }
}
