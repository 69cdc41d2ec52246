/*
 * Handles the two course buttons of CourseFragment, with the action fixed at construction by which
 * constructor is called. Buying logs an analytics event when all three Facebook string resources
 * are non-empty, then asks the fragment's presenter to buy the course. The other action shares a
 * dynamic link for folder courses, or otherwise shows the purchase message.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.appx.core.Appx;
import com.appx.core.model.AppLinkType;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;
import com.vkgupta.R;

import app.analytics.AnalyticsLogger;
import app.helpers.AppUtils;
import app.course.ui.CourseFragment;
import app.views.CourseView;

public final class CourseActionListener implements View.OnClickListener {
    // 0: buy the course, 1: share or report the course
    public final int mode;
    public final CourseModel course;
    public final CourseFragment fragment;

    /**
     * Argument order selects the behaviour: (course, fragment) builds a buy listener, and swapping
     * the two arguments selects the other constructor.
     */
    public CourseActionListener(CourseModel courseModel, CourseFragment courseFragment) {
        this.mode = 0;
        this.course = courseModel;
        this.fragment = courseFragment;
    }

    public CourseActionListener(CourseFragment courseFragment, CourseModel courseModel) {
        this.mode = 1;
        this.fragment = courseFragment;
        this.course = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                boolean noAppId = AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_app_id));
                AnalyticsLogger logger = null;
                // the logger is only available when the Facebook settings are all present
                if (!noAppId && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
                    logger = new AnalyticsLogger(Appx.instance);
                }
                // The bundle is filled even when no logger exists, so the purchase below runs the
                // same way with or without analytics.
                Bundle bundle = new Bundle();
                bundle.putString("id", course.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", course.getCourseName());
                if (logger != null) {
                    logger.logEvent("BUY_NOW_CLICKED_COURSE", bundle);
                }
                // The purchase is requested whether or not the event was logged.
                fragment.presenter.buyCourse(course);
                return;
            default:
                // A folder course is shared as a FolderCourse dynamic link built from its id, name
                // and thumbnail. Any other course only gets the purchase message.
                if (fragment.folderCourse) {
                    CourseView courseView = fragment.courseView;
                    String id = course.getId();
                    String courseName = course.getCourseName();
                    AppLinkType appLinkType = AppLinkType.FolderCourse;
                    String courseThumbnail = course.getCourseThumbnail();
                    courseView.shareLink(new DynamicLinkModel(id, courseName, appLinkType, courseThumbnail));
                    return;
                }
                fragment.courseView.showPurchaseMessage(course.getCourseName());
                return;
        }
    }
}
