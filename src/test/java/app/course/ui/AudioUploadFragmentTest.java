/*
 * Checks how the audio upload fragment inside the doubts screen handles its storage permission and
 * the file its picker returns. A small content provider registered under the files authority
 * answers size queries with the URI's last path segment, so a test picks a file size by choosing
 * the URI. pick() taps the fragment's button, checks that an audio picker was requested, and
 * answers it. The permission is granted before any pick, because while it is denied the same tap
 * asks for permission instead.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import com.appx.core.activity.DoubtsActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AudioUploadFragmentTest {

    /** A picked file: its size and name, as a file picker's provider answers. */
    public static class Files extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The column names match OpenableColumns.SIZE and OpenableColumns.DISPLAY_NAME.
            MatrixCursor c = new MatrixCursor(new String[] {"_size", "_display_name"});
            c.addRow(new Object[] {uri.getLastPathSegment(), "talk.mp3"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void pick(Activity main, AudioUploadFragment f, Intent data) {
        f.binding.submitButton.performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals("audio/*", request.getType());
        // With no data the result is sent as a cancel, which the fragment must report as a
        // failure.
        shadow.receiveResult(request, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void pickedAudioUnderFiveMbIsShownLargerOrMissingOneIsRefusedAndDeniedPermissionTold() throws Exception {
        Robolectric.setupContentProvider(Files.class, "files");
        DoubtsActivity main = CourseDoubtsTest.open(server().put("course/doubts", java.util.List.of()), "7", "1");
        AudioUploadFragment f = (AudioUploadFragment) main.getSupportFragmentManager().findFragmentById(R.id.audio_upload_container);

        // While storage is denied the button only asks for the permission; the grant result -1
        // answers that request as refused.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        f.binding.submitButton.performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[] {-1}));
        idle();
        assertEquals("Need Camera Permission to upload images", ShadowToast.getTextOfLatestToast());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pick(main, f, null);
        assertEquals("Failed to get the audio", ShadowToast.getTextOfLatestToast());
        // 6 * 1048576 bytes is 6 MB, over the 5 MB limit, so the file is refused and no URI is
        // kept.
        pick(main, f, new Intent().setData(Uri.parse("content://files/" + (6 * 1048576))));
        assertEquals("Please select a file below 5 MB", ShadowToast.getTextOfLatestToast());
        assertNull(f.audioUri);
        pick(main, f, new Intent().setData(Uri.parse("content://files")));   // the provider gives no size
        assertEquals("Failed to get the audio", ShadowToast.getTextOfLatestToast());
        assertNull(f.audioUri);
        // 4096 bytes is well under the limit, so the details row shows the provider's display name
        // and the URI is kept.
        Uri small = Uri.parse("content://files/" + 4096);
        pick(main, f, new Intent().setData(small));
        assertEquals(View.VISIBLE, f.binding.detailsRow.getVisibility());
        assertEquals("talk.mp3", f.binding.label.getText().toString());
        assertEquals(small, f.audioUri);
    }
}
