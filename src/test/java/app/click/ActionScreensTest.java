/*
 * Robolectric tests of taps on several activities: back arrows, teacher detail panels and dialogs,
 * the video doubt rating dialog, video share texts, and the slider course buy button. Activities
 * start through TestSupport's launch. Network answers come from a StubServer, whose responses the
 * tests set by endpoint name and whose recorded requests they read back.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appx.core.activity.*;
import com.google.gson.JsonObject;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActionScreensTest {

    /**
     * Launches with an empty intent and taps back; callers check isFinishing to see whether the
     * screen closed.
     */
    private static <T extends Activity> T tapBack(Class<T> cls) {
        T activity = launch(cls, new Intent());
        activity.findViewById(R.id.back).performClick();
        return activity;
    }

    /**
     * Share starts a chooser, and the shared text sits in the Intent held in the chooser's
     * EXTRA_INTENT extra.
     */
    private static String shared(Activity activity) {
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void backArrowsLeaveTheirScreensButThePreferencesOne() {
        for (Class<? extends Activity> cls : List.of(SearchActivity.class, SettingActivity.class, StockTrackerActivity.class,
                StoreSearchActivity.class, ViewInvoiceActivity.class, WebViewActivity.class)) {
            assertTrue(cls.getSimpleName(), tapBack(cls).isFinishing());
        }
        // PreferenceCategoryActivity is the exception: its back arrow leaves the activity running.
        assertFalse(tapBack(PreferenceCategoryActivity.class).isFinishing());
    }

    @Test
    public void teacherDetailsShowMoreAndTheDialogCloses() throws Exception {
        Intent intent = new Intent().putExtra("name", "Coaching Classes").putExtra("details", "20 years of physics");
        // ClickDispatcherTest supplies the TeacherDetailsActivity, so only the Up activity uses
        // the intent above.
        TeacherDetailsActivity teacher = ClickDispatcherTest.teacher();
        teacher.findViewById(R.id.more_details).performClick();
        assertEquals(View.VISIBLE, teacher.moreDetailsLayout.getVisibility());
        UpTeacherDetailsActivity up = launch(UpTeacherDetailsActivity.class, intent);
        up.findViewById(R.id.more_details).performClick();
        // The dialog shows the "details" extra.
        assertEquals("20 years of physics", ((TextView) up.dialog.findViewById(R.id.message)).getText().toString());
        up.dialog.findViewById(R.id.close).performClick();
        assertFalse(up.dialog.isShowing());
    }

    @Test
    public void videoDoubtRatingDialogSendsThePickedRating() throws Exception {
        StubServer server = server();
        VideoDoubtPlayerActivity activity = launch(VideoDoubtPlayerActivity.class, new Intent().putExtra("doubtId", "12"));
        activity.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        // Submitting with rating 4 must close the dialog and post doubt_id 12, taken from the
        // intent, together with rating 4.
        dialog.findViewById(R.id.submit).performClick();
        assertFalse(dialog.isShowing());
        // The post and its toast come after the click returns, so the test waits until both exist.
        waitFor(() -> server.get("post/doubt_rating") != null && ShadowToast.getTextOfLatestToast() != null);
        // The request body is read as an array whose first object holds the fields.
        JsonObject sent = server.get("post/doubt_rating").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("12:4", sent.get("doubt_id").getAsString() + ":" + sent.get("rating").getAsString());
        assertEquals("Thank you for rating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playersShareTheVideoLink() {
        // This tail is shared by all the share texts: YoutubePlayer2Activity's text must match in
        // full, while the others are only checked for it.
        String end = "\" with you.\nWatch it at ";
        YoutubePlayer2Activity yt2 = launch(YoutubePlayer2Activity.class, new Intent().putExtra("videoId", "abc").putExtra("title", "Optics"));
        assertEquals("Coaching Classes shared the video \"Optics" + end + "https://www.youtube.com/watch?v=abc\nDownload the", shared(yt2));
        YoutubePlayerActivity yt = launch(YoutubePlayerActivity.class, new Intent().putExtra("isYoutubeVideo", true)
                .putExtra("videoId", "xyz").putExtra("title", "Waves"));
        // With isYoutubeVideo set, the link is built from videoId; with only a videoUrl, that URL
        // itself is shared.
        assertTrue(shared(yt).contains("\"Waves" + end + "https://www.youtube.com/watch?v=xyz\n"));
        yt = launch(YoutubePlayerActivity.class, new Intent().putExtra("videoUrl", "https://cdn.example/v.mp4").putExtra("title", "Waves"));
        assertTrue(shared(yt).contains(end + "https://cdn.example/v.mp4\n"));
    }

    @Test
    public void sliderCourseBuyNowPostsTheNotificationAndOpensPayment() throws Exception {
        // One course is set up, with a price of 400 against an mrp of 500.
        server().put("get/course_by_id", List.of(Map.of("id", "7", "course_name", "Physics", "price", "400", "mrp", "500", "is_paid", "0")));
        FitAppSliderCourseActivity activity = launch(FitAppSliderCourseActivity.class,
                new Intent().putExtra("id", "7").putExtra("showPurchaseOption", true));
        // The buy tap is only made after the course has loaded into courseModel.
        waitFor(() -> activity.courseModel != null);
        activity.purchaseOptionView.performClick();
        // idle() is called so the work queued by the click runs before the notification and the
        // dialog are checked.
        idle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
        assertEquals("Physics", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
        // The payment dialog shows the price, 400, and not the mrp.
        assertEquals("₹ 400", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.amount_text)).getText().toString());
    }
}
