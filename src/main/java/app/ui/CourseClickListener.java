package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.helpers.AppUtils;
import app.logging.AppLogger;
import com.appx.core.Appx;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.EmiActivity;
import com.appx.core.model.CourseModel;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.vkgupta.R;

// Click actions for a course item in the course list: installment screen,
// demo or EMI screen, and view-details with an optional analytics event.
public final class CourseClickListener implements View.OnClickListener {

    /**
     * Kinds 0 and 3 behave the same, and so do kinds 1 and 4. Kind 2 and the default differ only
     * in whether the model is logged before or after the analytics event.
     */
    public final int kind;
    public final CourseListAdapter adapter;
    public final CourseModel course;

    public CourseClickListener(CourseListAdapter adapter, CourseModel course, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.course = course;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CourseListAdapter ownerClass = this.adapter;
                CourseModel courseModel = this.course;
                // The course reaches the installment screen only through preferences as JSON under
                // COURSE_INSTALLMENT_MODEL, not through the intent. apply() makes the value
                // readable in memory before the activity starts.
                AppUtils.getPrefs(ownerClass.activity).edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                ownerClass.activity.startActivity(new Intent(ownerClass.activity, CourseInstallmentActivity.class));
                return;
            }
            case 1: {
                CourseListAdapter ownerClass2 = this.adapter;
                CourseModel courseModel2 = this.course;
                // showDemo chooses between the demo and the EMI screen. On the demo path the id
                // must parse as an int, or NumberFormatException is thrown before openDemo runs.
                // The EMI path passes the id as a string.
                if (ownerClass2.showDemo) {
                    ownerClass2.activity.trackCourseEvent("View Demo", 1,
                            Integer.parseInt(courseModel2.getId()), false);
                    ownerClass2.activity.openDemo(courseModel2);
                    return;
                }
                Intent intent = new Intent(ownerClass2.activity, EmiActivity.class);
                intent.putExtra("itemId", courseModel2.getId());
                ownerClass2.activity.startActivity(intent);
                return;
            }
            case 2: {
                CourseListAdapter ownerClass3 = this.adapter;
                CourseModel courseModel3 = this.course;
                AppLogger.log(courseModel3.toString());
                AppEventsLogger analyticsLogger = null;
                // The analytics logger exists only when all three Facebook string resources are
                // non-empty. Otherwise the event is skipped, but the details still open.
                if (!AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_app_id))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
                    Appx appx = Appx.instance;
                    analyticsLogger = AppEventsLogger.newLogger(appx);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", courseModel3.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", courseModel3.getCourseName());
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
                }
                // The listener shows the details before the activity is told they were opened.
                ownerClass3.courseListener.showCourseDetails(courseModel3);
                ownerClass3.activity.onCourseDetailsOpened();
                return;
            }
            case 3: {
                CourseListAdapter ownerClass4 = this.adapter;
                CourseModel courseModel4 = this.course;
                AppUtils.getPrefs(ownerClass4.activity).edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel4)).apply();
                ownerClass4.activity.startActivity(new Intent(ownerClass4.activity, CourseInstallmentActivity.class));
                return;
            }
            case 4: {
                CourseListAdapter ownerClass5 = this.adapter;
                CourseModel courseModel5 = this.course;
                if (ownerClass5.showDemo) {
                    ownerClass5.activity.trackCourseEvent("View Demo", 1,
                            Integer.parseInt(courseModel5.getId()), false);
                    ownerClass5.activity.openDemo(courseModel5);
                    return;
                }
                Intent intent2 = new Intent(ownerClass5.activity, EmiActivity.class);
                intent2.putExtra("itemId", courseModel5.getId());
                ownerClass5.activity.startActivity(intent2);
                return;
            }
            // Any kind other than 0 to 4, for example 5, lands here.
            default: {
                CourseListAdapter ownerClass6 = this.adapter;
                CourseModel courseModel6 = this.course;
                AppEventsLogger analyticsLogger2 = null;
                if (!AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_app_id))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
                    Appx appx2 = Appx.instance;
                    analyticsLogger2 = AppEventsLogger.newLogger(appx2);
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", courseModel6.getId());
                bundle2.putString("type", "Course");
                bundle2.putString("title", courseModel6.getCourseName());
                if (analyticsLogger2 != null) {
                    analyticsLogger2.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle2);
                }
                AppLogger.log(courseModel6.toString());
                ownerClass6.courseListener.showCourseDetails(courseModel6);
                ownerClass6.activity.onCourseDetailsOpened();
                return;
            }
        }
    }
}
