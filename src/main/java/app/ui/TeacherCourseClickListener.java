/*
 * Logs the tapped paid course, passes it to the owning fragment's presenter, then refreshes the
 * fragment's list.
 */
package app.ui;

import android.view.View;

import com.appx.core.model.TeacherPaidCourseModel;

import app.logging.AppLogger;

public final class TeacherCourseClickListener implements View.OnClickListener {
    public final TeacherCoursesFragment owner;
    public final TeacherPaidCourseModel course;

    public TeacherCourseClickListener(TeacherCoursesFragment owner, TeacherPaidCourseModel course) {
        this.owner = owner;
        this.course = course;
    }

    @Override
    public void onClick(View view) {
        AppLogger.log(course.toString());
        owner.presenter.onCourseSelected(course);
        // The refresh runs only after the presenter has handled the selection.
        owner.view.refreshList();
    }
}
