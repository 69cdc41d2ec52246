package app.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.DownloadManager;

import com.appx.core.activity.FolderCoursesContentsActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.PreviousLiveActivity;
import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    static RecyclerView list(android.app.Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    @Test
    public void recordingsPlayAndDownloadInAppOrDirectly() throws Exception {
        server().put("videos/r1.mp4", "recording bytes of some length").put("get/previous_live_videos", List.of(
                Map.of("id", "r1", "courseid", "7", "subjectid", "3", "title", "Lesson 1", "file_link", "yt1",
                        "download_link", "http://127.0.0.1:18080/videos/r1.mp4"),
                Map.of("id", "r2", "courseid", "7", "subjectid", "4", "title", "Other subject")));
        Intent intent = new Intent().putExtra("courseId", "7").putExtra("subjectId", "3");
        PreviousLiveActivity activity = launch(PreviousLiveActivity.class, intent);
        View row = list(activity, 1).getChildAt(0);
        assertEquals("Lesson 1", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayer2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("yt1", player.getStringExtra("videoId"));

        row.findViewById(R.id.download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_action).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("r1", DownloadManager.getInstance().last().getId());
        assertEquals(VideoDownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_action).performClick();
        waitFor(() -> "Downloaded".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(new File(activity.getFilesDir(), "r1.mp4").exists());
    }

    @Test
    public void folderRecordDialogActivatesTestOrOpensPdfAndRowPdfNeedsPurchase() throws Exception {
        server().put("get/folder_contents", List.of(
                Map.of("id", "1", "title", "Notes", "pdf_link", "n.pdf", "is_pdf_encrypted", "1",
                        "pdf_encryption_key", "k9", "save_flag", "1", "test_title_id", "t5"),
                Map.of("id", "2", "title", "Open notes", "pdf_link", "o.pdf", "is_pdf_encrypted", "0")));
        FolderCoursesContentsActivity locked = launch(FolderCoursesContentsActivity.class, new Intent());
        RecyclerView list = list(locked, 2);
        list.getChildAt(0).findViewById(R.id.pdf).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(locked).getNextStartedActivity());

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.first_action).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app.state.ViewBinder.flag);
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
        list(bought, 2).getChildAt(1).findViewById(R.id.pdf).performClick();
        assertEquals("o.pdf", shadowOf(bought).getNextStartedActivity().getStringExtra("url"));
    }
}
