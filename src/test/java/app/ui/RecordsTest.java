/*
 * Tests the recordings tab and the folder contents screen, and provides navigation helpers that
 * other tests reuse. course walks from the launcher to the courses tab, opens course 7 and selects
 * a tab. recordings, play and live build on it, and started checks the class of the next started
 * screen. Each helper puts its own rows on the shared stub server, so callers must add any other
 * routes beforehand. list waits on the main looper until a recycler shows an exact row count,
 * which also serves as an assertion on filtering.
 */
package app.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DownloadManager;
import app.payment.AppConfig;

import com.appx.core.activity.*;
import com.google.android.material.tabs.TabLayout;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** From the launcher by taps: the courses tab, course 7's contents, then its tab at that position. */
    public static FolderCourseTabContentsActivity course(StubServer server, int tab) {
        // Clearing the cached configuration makes the splash load it again from the stub server,
        // so each walk sees the server's current config.
        AppConfig.INSTANCE.setConfig(null);
        // Course 7 is the only subscription course served, so the courses list's first row is
        // always it.
        server.put("get/subscription_courses", List.of(Map.of("id", "7", "course_name", "Maths", "price", "500", "is_paid", "1")));
        MainActivity main = home();
        main.findViewById(R.id.navigation_folder_subscriptions).performClick();
        RecyclerView courses = list(main, R.id.courses, 1);
        courses.getChildAt(0).findViewById(R.id.view_course).performClick();
        FolderCourseTabContentsActivity course = launch(FolderCourseTabContentsActivity.class, nextStarted(main));
        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        return course;
    }

    /** Course 7's recordings tab, holding these rows of the server, opened from the launcher. */
    @SafeVarargs
    public static PreviousLiveActivity recordings(StubServer server, Map<String, ?>... rows) {
        server.put("get/previous_live_videos", List.of(rows));
        // Tab 1 of the course screen starts the recordings screen; the walk only records that
        // intent, so it is launched here by hand.
        PreviousLiveActivity a = launch(PreviousLiveActivity.class, nextStarted(course(server, 1)));
        // Called for its wait: it returns only once every row is bound, and fails after the
        // timeout otherwise.
        list(a, R.id.recycler_view, rows.length);
        return a;
    }

    /** The first row of course 7's recordings, tapped from the launcher: the player it starts, checked. */
    public static Intent play(StubServer server, Class<?> player, Map<String, ?> row) {
        Activity a = recordings(server, row);
        ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // started fails the test if the row chose any other player.
        return started(a, player);
    }

    /** The same for a live class of course 7 (its live classes tab). */
    public static Intent live(StubServer server, Class<?> player, Map<String, ?> row) {
        server.put("get/live_upcoming_course_class", List.of(row));
        Activity a = course(server, 0);
        // The live row's mainlayout is tapped rather than the row itself, since LiveClassTest
        // shows that is what starts the live player.
        list(a, R.id.recycler_view, 1).getChildAt(0).findViewById(R.id.mainlayout).performClick();
        return started(a, player);
    }

    public static Intent started(Activity from, Class<?> player) {
        // nextStarted keeps polling for five seconds, so a tap that starts nothing fails as a
        // timeout rather than returning null.
        Intent started = nextStarted(from);
        assertEquals(player.getName(), started.getComponent().getClassName());
        return started;
    }

    static RecyclerView list(Activity a, int id, int rows) {
        // The null check covers the time before the layout is inflated. getChildCount counts only
        // laid-out children, so every expected row must fit on screen.
        waitFor(() -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getChildCount() == rows);
        return a.findViewById(id);
    }

    @Test
    public void recordingsPlayInTheirPlayersAndDownloadInAppOrDirectly() throws Exception {
        // The stub serves r1.mp4 at this path, so row one's direct download succeeds, while row
        // three's none.mp4 is not served and fails.
        StubServer server = server().put("videos/r1.mp4", "recording bytes of some length");
        // Row one has ytFlag 1 and a download link, row two has ytFlag 1 only, and row three has a
        // plain mp4 with download_link2. The assertions below show these open, in order, the
        // record YouTube player, the plain YouTube player and ExoActivity.
        PreviousLiveActivity activity = recordings(server, Map.of("id", "r1", "title", "Lesson 1", "file_link", "yt1", "ytFlag", 1,
                        "download_link", "http://127.0.0.1:18080/videos/r1.mp4", "pdf_link", "r1.pdf"),
                Map.of("id", "r2", "title", "Lesson 2", "file_link", "yt2", "ytFlag", 1),
                Map.of("id", "r3", "title", "Lesson 3", "file_link", "http://v/3.mp4", "download_link2", "http://127.0.0.1:18080/videos/none.mp4"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View row = list.getChildAt(0);
        assertEquals("Lesson 1", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        assertEquals("yt1", started(activity, PlayerRecordYoutube2Activity.class).getStringExtra("videoId"));
        list.getChildAt(1).performClick();
        assertEquals("yt2", started(activity, YoutubePlayer2Activity.class).getStringExtra("videoId"));
        list.getChildAt(2).performClick();
        // For row three the player is handed download_link2 as url2, not file_link.
        assertEquals("http://127.0.0.1:18080/videos/none.mp4", started(activity, ExoActivity.class).getStringExtra("url2"));
        row.findViewById(R.id.pdf).performClick();
        assertEquals("r1.pdf", started(activity, PdfViewerActivity.class).getStringExtra("url"));

        row.findViewById(R.id.download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first dialog action records an in-app download of r1 and opens the download screen;
        // the dialog must close.
        dialog.findViewById(R.id.first_action).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("r1", DownloadManager.getInstance().last().getId());
        started(activity, VideoDownloadActivity.class);

        row.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        // The second action saves the file into the files directory under the row id. Its toast
        // arrives later through the looper, so it is polled.
        waitFor(() -> "Downloaded".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(new File(activity.getFilesDir(), "r1.mp4").exists());
        list.getChildAt(2).findViewById(R.id.download).performClick();   // the server has no such file
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        waitFor(() -> "Download failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A failed download leaves no file named after the row.
        assertFalse(new File(activity.getFilesDir(), "r3.mp4").exists());
    }

    @Test
    public void folderRecordDialogActivatesTestOrOpensPdfAndRowPdfNeedsPurchase() throws Exception {
        // Row one is encrypted and carries a key and a test id, while row two is plain. The screen
        // is launched directly with a built intent, not by navigation.
        server().put("get/folder_contents", List.of(
                Map.of("id", "1", "title", "Notes", "pdf_link", "n.pdf", "is_pdf_encrypted", "1",
                        "pdf_encryption_key", "k9", "save_flag", "1", "test_title_id", "t5"),
                Map.of("id", "2", "title", "Open notes", "pdf_link", "o.pdf", "is_pdf_encrypted", "0")));
        // Without the isPurchased extra, the row's PDF button only shows a toast and starts
        // nothing.
        FolderCoursesContentsActivity locked = launch(FolderCoursesContentsActivity.class, new Intent());
        RecyclerView list = list(locked, R.id.recycler_view, 2);
        list.getChildAt(0).findViewById(R.id.pdf).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(locked).getNextStartedActivity());

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_action).performClick();
        assertFalse(dialog.isShowing());
        // The first dialog action sets the global record flag and copies the row's test id onto
        // the activity.
        assertTrue(app.state.RecordTestFlag.startedFromRecord);
        assertEquals("t5", locked.activeTestTitleId);

        list.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        Intent pdf = shadowOf(locked).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("n.pdf", pdf.getStringExtra("url"));
        assertEquals("k9", pdf.getStringExtra("key"));
        list.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        assertFalse(shadowOf(locked).getNextStartedActivity().hasExtra("key"));

        FolderCoursesContentsActivity bought = launch(FolderCoursesContentsActivity.class, new Intent().putExtra("isPurchased", true));
        list(bought, R.id.recycler_view, 2).getChildAt(1).findViewById(R.id.pdf).performClick();
        assertEquals("o.pdf", shadowOf(bought).getNextStartedActivity().getStringExtra("url"));
    }
}
