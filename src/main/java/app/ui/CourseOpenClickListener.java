/*
 * Opens the fragment's course through its courseView when tapped; only mode 0 checks purchase. The
 * fragment's purchaseAllowed flag is read at tap time, not when the listener is made.
 */
package app.ui;

import android.view.View;

import com.appx.core.model.CourseModel;

import java.util.Objects;

/**
 * CoursesFragment uses mode 0 for the row and mode 1 for the Open button.
 */
public final class CourseOpenClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int mode;
    public final CoursesFragment fragment;
    public final CourseModel course;

    public CourseOpenClickListener(CoursesFragment fragment, CourseModel course, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        // Every branch calls the fragment's courseView, so one must be set before a click arrives.
        switch (mode) {
            case 0: {
                // Mode 0 opens the course only when purchase is allowed or the paid flag is
                // exactly "1". A null flag counts as unpaid, and the click then does nothing.
                if (fragment.purchaseAllowed) {
                    fragment.courseView.openCourse(course);
                } else if (Objects.equals("1", course.getIsPaid())) {
                    fragment.courseView.openCourse(course);
                }
                return;
            }
            // Any mode other than 0 opens the course without checks.
            default: {
                fragment.courseView.openCourse(course);
                return;
            }
        }
    }
}
