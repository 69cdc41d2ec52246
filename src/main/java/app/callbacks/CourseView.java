/*
 * Lets a course card report taps to its screen without knowing the screen: open a course, run its
 * action, or share it by link or by name.
 */
package app.callbacks;

import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;

/** What a course card's taps ask of its screen. */
public interface CourseView {
    void onCourseClicked(CourseModel course);

    void onCourseActionClicked(CourseModel course);

    void shareDynamicLink(DynamicLinkModel link);

    void shareCourse(String courseName);
}
