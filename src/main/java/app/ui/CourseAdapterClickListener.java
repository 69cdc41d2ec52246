/*
 * Turns a tap into a call on the owning CourseAdapter's courseView for the held course:
 * onCourseClicked, onCourseActionClicked or a share. The share reads useDynamicLink from the
 * adapter at tap time, so a change to that flag also applies to rows already bound. Every branch
 * first checks owner and course with Kotlin's Intrinsics, which throw a NullPointerException at
 * once if either is null.
 */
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
public final class CourseAdapterClickListener implements View.OnClickListener {
    public final CourseModel course;
    public final int kind;
    public final CourseAdapter owner;

    public CourseAdapterClickListener(CourseAdapter adapter, CourseModel courseModel, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.course = courseModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(course, "$course");
            owner.courseView.onCourseClicked(course);
        } else if (kind == 1) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(course, "$course");
            owner.courseView.onCourseActionClicked(course);
        } else {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(course, "$course");
            // With dynamic links on, the share carries id, name and thumbnail as a FolderCourse
            // link. The return keeps the name-only share below from also running.
            if (owner.useDynamicLink) {
                CourseView courseView = owner.courseView;
                String id = course.getId();
                // Each checkNotNullExpressionValue throws a NullPointerException when its getter
                // returns null. So a course without an id, name or thumbnail fails here, before
                // any link is built.
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                String courseName = course.getCourseName();
                Intrinsics.checkNotNullExpressionValue(courseName, "getCourseName(...)");
                AppLinkType appLinkType = AppLinkType.FolderCourse;
                String courseThumbnail = course.getCourseThumbnail();
                Intrinsics.checkNotNullExpressionValue(courseThumbnail, "getCourseThumbnail(...)");
                courseView.shareDynamicLink(new DynamicLinkModel(id, courseName, appLinkType, courseThumbnail));
                return;
            }
            // Reached only with dynamic links off. Only the course name is passed, and this path
            // does not check it for null.
            owner.courseView.shareCourse(course.getCourseName());
        }
    }
}
