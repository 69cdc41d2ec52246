package app.ui;

import android.view.View;

import adapter.CourseAdapter;
import app.callbacks.CourseView;

import com.appx.core.model.AppLinkType;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the action: 0 opens the course, 1 runs its action, and any other value shares it.
 */
public final class CourseClickListener2 implements View.OnClickListener {
    public final CourseModel course;
    public final int kind;
    public final CourseAdapter owner;

    public CourseClickListener2(CourseAdapter adapter, CourseModel courseModel, int i) {
        this.kind = i;
        this.owner = adapter;
        this.course = courseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            CourseAdapter adapter = this.owner;
            CourseModel courseModel = this.course;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(courseModel, "$course");
            adapter.courseView.onCourseClicked(courseModel);
        } else if (i == 1) {
            CourseAdapter adapter = this.owner;
            CourseModel courseModel = this.course;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(courseModel, "$course");
            adapter.courseView.onCourseActionClicked(courseModel);
        } else {
            CourseAdapter adapter = this.owner;
            CourseModel courseModel = this.course;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(courseModel, "$course");
            // With dynamic links on, the share carries id, name and thumbnail as a FolderCourse
            // link. The return keeps the name-only share below from also running.
            if (adapter.useDynamicLink) {
                CourseView courseView = adapter.courseView;
                String id = courseModel.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String courseName = courseModel.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                AppLinkType appLinkType = AppLinkType.FolderCourse;
                String courseThumbnail = courseModel.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                courseView.shareDynamicLink(new DynamicLinkModel(id, courseName, appLinkType, courseThumbnail));
                return;
            }
            adapter.courseView.shareCourse(courseModel.getCourseName());
        }
    }
}
