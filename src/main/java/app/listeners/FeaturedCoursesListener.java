/*
 * Two course-list callbacks, one for folder courses and one for regular featured courses, each
 * handed its whole list at once.
 */
package app.listeners;

import com.appx.core.model.CourseModel;

import java.util.List;

/** A screen that shows the featured folder courses and the featured courses the server sends. */
public interface FeaturedCoursesListener {
    void updateFolderCourses(List<CourseModel> courses);

    void setupFeaturedCourses(List<CourseModel> courses);
}
