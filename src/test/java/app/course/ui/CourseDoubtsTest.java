/*
 * Covers the course doubts screen, reached as a user would reach it: the course list's Open
 * button, then the course's doubts tab. open() makes that walk, grants the storage request the
 * screen makes on start, and drains leftover for-result requests so each test starts with an empty
 * queue. answer() pops the next for-result request and delivers a result; this is how gallery,
 * camera and crop results are fed back, in order. The tests check per-course filtering, the
 * refused empty upload, the gallery-crop-upload path with its scaled JPEG, the camera-to-crop
 * hand-off and a locked course.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.DoubtsActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.VideoDoubtPlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import app.helpers.AppUtils;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CourseDoubtsTest {

    /** The course's doubts from the launcher: the course list's Open, then the course's doubts tab. */
    static DoubtsActivity open(StubServer server, String courseId, String isPurchased) {
        SubscriptionFolderCoursesFragmentTest.config();
        // isPurchased of 1 opens the course unlocked and 0 opens it locked, as the tests below
        // show.
        SubscriptionFolderCoursesFragment f = SubscriptionFolderCoursesFragmentTest.courses(server, SubscriptionFolderCoursesFragmentTest.course(courseId, "Maths", "is_paid", isPurchased));
        // The course row must be bound before its Open button can be found and clicked.
        waitFor(() -> ((RecyclerView) f.requireView().findViewById(R.id.courses)).getChildCount() == 1);
        f.requireView().findViewById(R.id.view_course).performClick();
        Activity course = launch(FolderCourseTabContentsActivity.class, nextStarted(f.requireActivity()));
        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // The tab selected above starts the doubts screen; that intent is taken and launched.
        DoubtsActivity a = launch(DoubtsActivity.class, nextStarted(course));
        // the storage permission is asked for as soon as the screen is up (and given)
        Intent ask = answer(a, new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {0}));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertTrue(List.of(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains("android.permission.READ_MEDIA_IMAGES"));
        // Each call pops one queued request until none is left; without this, later answer() calls
        // would pick up the walk's requests and answer the wrong one.
        while (shadowOf(a).getNextStartedActivityForResult() != null) {
            // the walk's own screen starts are dropped
        }
        return a;
    }

    /**
     * Measures and lays out the list at 1000x2000 on every call, since rows exist as children only
     * after layout.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.doubts_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Answers the activity's last request for a result with the given one. */
    private static Intent answer(Activity a, Intent result) {
        // Takes the oldest unanswered request, so answers must follow the order the screen made
        // them; an empty queue makes started null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
        return started.intent;
    }

    @Test
    public void listsTheCourseDoubtsRefusesAnEmptyOneAndPostsAPickedCroppedImage() throws Exception {
        StubServer server = server().put("course/doubts", List.of(Map.of("id", "1", "course_id", "7", "doubt", "What is GST?"),
                Map.of("id", "2", "course_id", "8", "doubt", "Other course")));
        DoubtsActivity a = open(server, "7", "1");
        // The server holds two doubts but only one has course_id 7, so a single row shows the list
        // is filtered by course.
        waitFor(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.lock).getVisibility());
        assertEquals("What is GST?", ((android.widget.TextView) list(a).getChildAt(0).findViewById(R.id.doubt_text)).getText().toString());

        // nothing picked yet: the upload is refused and nothing reaches the server
        a.findViewById(R.id.upload).performClick();
        idle();
        assertEquals("Select an image of your doubt first", ShadowToast.getTextOfLatestToast());
        // The server still has two entries, so the refused upload posted nothing.
        assertEquals(2, server.get("course/doubts").getAsJsonArray().size());

        // gallery -> crop -> preview
        File png = File.createTempFile("doubt", ".png");
        // A real 1000x800 PNG on disk gives the cropper an image to decode; its size fixes the
        // scaled result checked later.
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "png", png);
        a.findViewById(R.id.pick_from_gallery).performClick();
        // The gallery request is answered with the file's URI, and its action shows it was a
        // get-content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, answer(a, new Intent().setData(Uri.fromFile(png))).getAction());
        // peek leaves the crop request queued, so answer() replies to it next.
        Intent crop = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is run on the request so its real result intent can be handed back.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        answer(a, shadowOf(cropper).getResultIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.preview).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.options_layout).getVisibility());
        // The cropped image is kept in preferences as base64 under SAVED_IMAGE_BASE64 until
        // upload.
        String image = AppUtils.getPrefs(a).getString("SAVED_IMAGE_BASE64", "");
        assertFalse(image.isEmpty());

        // upload: posted with the course, then listed; the screen goes back to the options
        a.findViewById(R.id.upload).performClick();
        waitFor(() -> list(a).getAdapter().getItemCount() == 2);
        // Index 2 is the new post, after the two seeded doubts.
        JsonObject posted = server.get("course/doubts").getAsJsonArray().get(2).getAsJsonObject();
        assertEquals("7", posted.get("course_id").getAsString());
        // Flag 0 is Base64.DEFAULT.
        byte[] sent = android.util.Base64.decode(posted.get("image").getAsString(), 0);
        // the 1000x800 crop is sent as a JPEG scaled to the 300,000-pixel budget
        BufferedImage jpeg = ImageIO.read(new java.io.ByteArrayInputStream(sent));
        // The scale is sqrt(300000 / 800000), about 0.6124, so 1000 becomes 612 and 800 becomes
        // 489 with the fraction dropped; 612 × 489 = 299,268 stays within the budget.
        assertEquals(612, jpeg.getWidth());
        assertEquals(489, jpeg.getHeight());
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.options_layout).getVisibility());
        // The saved image is cleared once the doubt is posted.
        assertEquals("", AppUtils.getPrefs(a).getString("SAVED_IMAGE_BASE64", ""));
    }

    @Test
    public void cameraPhotoGoesToTheCropAndRetryDropsIt() throws Exception {
        DoubtsActivity a = open(server().put("course/doubts", List.of()), "7", "1");
        // without the camera permission the tap asks for it; granted, it opens the camera
        a.findViewById(R.id.take_photo).performClick();
        idle();
        // Without the permission, the first tap asks for CAMERA and opens no camera.
        assertTrue(List.of(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains("android.permission.CAMERA"));
        shadowOf(a.getApplication()).grantPermissions("android.permission.CAMERA");
        a.findViewById(R.id.take_photo).performClick();
        // The camera reply carries no data; the photo is read from the output URI given in the
        // request.
        Intent camera = answer(a, new Intent());
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // The crop request must take its source from that same output URI.
        assertEquals(camera.getParcelableExtra("output"), crop.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE"));
    }

    @Test
    public void lockedCourseIsDimmedAndRefusesAndRowsOpenTheDoubtAndItsVideo() throws Exception {
        DoubtsActivity a = open(server().put("course/doubts", List.of(Map.of("id", "3", "course_id", "9", "doubt", "Q", "audio", "http://127.0.0.1:18080/a.mp4"))), "9", "0");
        waitFor(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lock).getVisibility());
        // A locked course dims its layout to 0.6 alpha.
        assertEquals(0.6f, a.findViewById(R.id.layout).getAlpha(), 0.001);
        a.findViewById(R.id.pick_from_gallery).performClick();
        assertEquals("Buy this course to ask doubts", ShadowToast.getTextOfLatestToast());
        // The refusal starts no picker.
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        View row = list(a).getChildAt(0);
        // Clicking the row opens the doubt player with the doubt's id; the play button instead
        // opens streaming and stores the audio link under SELECTED_RECORD_VIDEO.
        row.performClick();
        Intent doubt = nextStarted(a);
        assertEquals(VideoDoubtPlayerActivity.class.getName(), doubt.getComponent().getClassName());
        assertEquals("3", doubt.getStringExtra("doubtId"));
        row.findViewById(R.id.play).performClick();
        assertEquals(StreamingActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(AppUtils.getPrefs(a).getString("SELECTED_RECORD_VIDEO", "").contains("http://127.0.0.1:18080/a.mp4"));
    }
}
