package app.ui;

import android.view.View;

import com.appx.core.model.CourseModel;

import java.util.Objects;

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
        switch (mode) {
            case 0: {
                CoursesFragment coursesFragment = this.fragment;
                CourseModel courseModel = this.course;
                // Mode 0 opens the course only when purchase is allowed or the paid flag is
                // exactly "1". A null flag counts as unpaid, and the click then does nothing.
                if (coursesFragment.purchaseAllowed) {
                    coursesFragment.courseView.openCourse(courseModel);
                } else if (Objects.equals("1", courseModel.getIsPaid())) {
                    coursesFragment.courseView.openCourse(courseModel);
                }
                return;
            }
            // Any mode other than 0 opens the course without checks.
            default: {
                CoursesFragment coursesFragment = this.fragment;
                CourseModel courseModel = this.course;
                coursesFragment.courseView.openCourse(courseModel);
                return;
            }
        }
    }
}
