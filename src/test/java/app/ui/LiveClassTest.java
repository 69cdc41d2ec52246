/*
 * Drives course 7's live classes tab end to end against the stub server. Four rows are served, one
 * of them belonging to course 8. The test checks that only the three course 7 rows are listed, how
 * each one renders, and which screen or toast each tap gives. Rows are reached through RecordsTest
 * helpers that walk from the launcher, so the server must hold these rows before
 * RecordsTest.course is called.
 */
package app.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.LivePlayer1Activity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {

    @Test
    public void liveAndUpcomingClassesFromTheServerOpenPlayerPdfsOrSayNotLive() throws Exception {
        // The first row is live with a video, two PDFs and an id. The second is not live but has a
        // time. The third is live with only a second PDF. The fourth belongs to another course and
        // must not be listed.
        StubServer server = server().put("get/live_upcoming_course_class", List.of(
                Map.of("id", "1", "courseid", "7", "title", "Algebra", "live_status", "1", "file_link", "vid1",
                        "pdf_link", "a.pdf", "pdf_link2", "b.pdf"),
                Map.of("courseid", "7", "title", "Geometry", "live_status", "0", "date_and_time", "10 Jan 10:00"),
                Map.of("courseid", "7", "title", "Notes only", "live_status", "1", "pdf_link2", "c.pdf"),
                Map.of("courseid", "8", "title", "Other course", "live_status", "1")));
        Activity main = RecordsTest.course(server, 0);
        // Waiting for exactly three children is itself the check that the course 8 row was
        // dropped.
        RecyclerView list = RecordsTest.list(main, R.id.recycler_view, 3);

        View live = list.getChildAt(0);
        assertEquals("Algebra", ((TextView) live.findViewById(R.id.youtubeliveTitle)).getText().toString());
        View upcoming = list.getChildAt(1);
        assertEquals("Live at 10 Jan 10:00", ((TextView) upcoming.findViewById(R.id.upcomingtext)).getText().toString());
        View notesOnly = list.getChildAt(2);
        // Row three has only pdf_link2, yet later its first PDF button opens c.pdf while its
        // second button is hidden.
        assertEquals(View.GONE, notesOnly.findViewById(R.id.viewpdfbutton2).getVisibility());

        live.findViewById(R.id.youtubevideobutton).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("vid1", player.getStringExtra("videoId"));
        assertEquals("Algebra", player.getStringExtra("title"));
        // Tapping the row's main layout rather than the video button starts the live player with
        // the row id instead of the YouTube player.
        live.findViewById(R.id.mainlayout).performClick();
        assertEquals("1", RecordsTest.started(main, LivePlayer1Activity.class).getStringExtra("live_id"));

        live.findViewById(R.id.viewpdfbutton).performClick();
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("a.pdf", pdf.getStringExtra("url"));
        PdfViewerActivity viewer = launch(PdfViewerActivity.class, pdf); // a.pdf fails to load: no crash, it says so
        // Waiting for the loading layout to hide ensures the failed load has finished before the
        // snackbar text is read.
        waitFor(() -> viewer.binding.loadingLayout.getVisibility() == View.GONE);
        idle();
        assertEquals("Invalid URL", ((TextView) viewer.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        live.findViewById(R.id.viewpdfbutton2).performClick();
        assertEquals("b.pdf", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        notesOnly.findViewById(R.id.viewpdfbutton).performClick();
        assertEquals("c.pdf", shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        upcoming.findViewById(R.id.youtubevideobutton).performClick();
        assertEquals("This class is not live now", ShadowToast.getTextOfLatestToast());
        // Clearing the first toast makes the next assertion prove that the row tap raised its own
        // toast.
        ShadowToast.reset();
        upcoming.performClick(); // the rest of the row says the same (SwitchClickListener 16)
        assertEquals("This class is not live now", ShadowToast.getTextOfLatestToast());
        // Null shows that neither tap on the not-live row started any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
