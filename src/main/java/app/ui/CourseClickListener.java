/*
 * Performs the click action for one course in a course list, with the kind chosen at construction
 * picking the path; every path acts through the adapter's activity or course listener. Kinds 0 and
 * 3 save the course as JSON and open the installment screen. Kinds 1 and 4 open a demo or the EMI
 * screen, depending on the adapter's showDemo flag. Kind 2 and every other value log the course,
 * send an optional analytics event and open the course details.
 */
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
     * Values 0 to 4 have their own case, and any other value takes the default view-details path.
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
                // The course is handed to the installment screen through preferences, as Gson JSON
                // under COURSE_INSTALLMENT_MODEL, rather than as an intent extra. apply makes the
                // value visible in memory before the activity starts.
                AppUtils.getPrefs(adapter.activity).edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                adapter.activity.startActivity(new Intent(adapter.activity, CourseInstallmentActivity.class));
                return;
            }
            case 1: {
                // With showDemo set, a "View Demo" event is tracked and then the demo opens.
                // Otherwise the EMI screen gets the course id as itemId. parseInt throws
                // NumberFormatException for an id that is not a decimal integer, such as "12a",
                // and the demo then does not open.
                if (adapter.showDemo) {
                    adapter.activity.trackCourseEvent("View Demo", 1,
                            Integer.parseInt(course.getId()), false);
                    adapter.activity.openDemo(course);
                    return;
                }
                Intent intent = new Intent(adapter.activity, EmiActivity.class);
                intent.putExtra("itemId", course.getId());
                adapter.activity.startActivity(intent);
                return;
            }
            case 2: {
                AppLogger.log(course.toString());
                AppEventsLogger analyticsLogger = null;
                // The analytics logger is created only when the Facebook app id, login scheme and
                // client token strings are all present. If any is missing, the event is skipped
                // but the details still open.
                if (!AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_app_id))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
                    analyticsLogger = AppEventsLogger.newLogger(Appx.instance);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", course.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", course.getCourseName());
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
                }
                // Details are shown through the adapter's course listener before the activity is
                // told they were opened.
                adapter.courseListener.showCourseDetails(course);
                adapter.activity.onCourseDetailsOpened();
                return;
            }
            case 3: {
                // Same action as kind 0.
                AppUtils.getPrefs(adapter.activity).edit()
                        .putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(course)).apply();
                adapter.activity.startActivity(new Intent(adapter.activity, CourseInstallmentActivity.class));
                return;
            }
            case 4: {
                // Same action as kind 1.
                if (adapter.showDemo) {
                    adapter.activity.trackCourseEvent("View Demo", 1,
                            Integer.parseInt(course.getId()), false);
                    adapter.activity.openDemo(course);
                    return;
                }
                Intent intent = new Intent(adapter.activity, EmiActivity.class);
                intent.putExtra("itemId", course.getId());
                adapter.activity.startActivity(intent);
                return;
            }
            default: {
                // Same action as kind 2, except that the course is logged after the analytics
                // event instead of before it.
                AppEventsLogger analyticsLogger = null;
                if (!AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_app_id))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.fb_login_protocol_scheme))
                        && !AppUtils.isNullOrEmpty(AppUtils.getStringResource(R.string.facebook_client_token))) {
                    analyticsLogger = AppEventsLogger.newLogger(Appx.instance);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", course.getId());
                bundle.putString("type", "Course");
                bundle.putString("title", course.getCourseName());
                if (analyticsLogger != null) {
                    analyticsLogger.logEvent("VIEW_DETAILS_CLICKED_COURSE", bundle);
                }
                AppLogger.log(course.toString());
                adapter.courseListener.showCourseDetails(course);
                adapter.activity.onCourseDetailsOpened();
                return;
            }
        }
    }
}
