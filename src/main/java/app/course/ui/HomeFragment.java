/*
 * Keeps the latest featured folder courses and featured courses that arrive through
 * FeaturedCoursesListener; each call replaces the earlier list rather than adding to it. Once the
 * view is created, a DispatchRunnable of kind 5 is posted to the view, so it runs on the main
 * thread after onViewCreated has returned.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.appx.core.viewmodel.FolderCourseViewModel;

import java.util.List;

import app.listeners.FeaturedCoursesListener;
import app.ui.DispatchRunnable;

/** The home screen's featured folder courses and featured courses (DispatchRunnable kind 5 refreshes them). */
public class HomeFragment extends BaseFragment implements FeaturedCoursesListener {
    public boolean ready, showCategoryLayout, showFolderFilters;
    public FolderCourseViewModel folderCourseViewModel;
    public CourseViewModel courseViewModel;
    public List<CourseModel> folderCourses, featuredCourses;

    @Override
    public void updateFolderCourses(List<CourseModel> courses) {
        folderCourses = courses;
    }

    @Override
    public void setupFeaturedCourses(List<CourseModel> courses) {
        featuredCourses = courses;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(new DispatchRunnable(this, 5));
    }
}
