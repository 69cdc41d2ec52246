/*
 * Checks what four screens do once their asynchronous work ends: the PDF viewer's floating buttons
 * for each fab mode and save flag, the OMR sheet's error path on a file it cannot load, the
 * Aadhaar photo flow from the camera result to the cropper or a failure toast, and the PDF
 * downloads list dropping entries whose file is gone. Temp files from file() give the screens
 * local documents reached through file URIs. The @After hook clears the global config that the PDF
 * cases set.
 */
package com.google.firebase.components;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.appx.core.activity.AadhaarActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.model.ConfigurationModel;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vkgupta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.helpers.AppUtils;
import app.payment.AppConfig;
import downloads.DownloadItem;
import downloads.DownloadManager;
import fragments.PdfDownloadsFragment;

@RunWith(RobolectricTestRunner.class)
public class ScreenCallbacksTest {

    @After
    public void noConfig() {
        // The PDF test leaves its last fab-mode config in the shared AppConfig; clearing it keeps
        // it away from later tests.
        AppConfig.INSTANCE.setConfig(null);
    }

    /**
     * Writes the text to a new temp .pdf file; the content decides the path taken, a PDF header
     * for the viewer and an HTML snippet for the sheet that must fail.
     */
    private static File file(String text) throws Exception {
        File f = File.createTempFile("doc", ".pdf");
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    @Test
    public void pdfButtonsFollowTheFabModeOnceTheDocumentHasLoaded() throws Exception {
        String url = file("%PDF-1.4 sheet").toURI().toString();
        // fab mode, save_flag, then the primary and the secondary button shown
        Object[][] cases = {{"1", "1", true, true}, {"1", "0", false, true}, {"0", "1", true, false},
                {"3", "1", false, true}, {"2", "1", false, false}};
        // Each row sets the global config anew and launches a fresh viewer, so no state carries
        // over between rows. Example: mode 1 with save_flag 0 hides the primary button and keeps
        // the secondary, while mode 2 hides both whatever the flag.
        for (Object[] c : cases) {
            AppConfig.INSTANCE.setConfig(new Gson().fromJson("{'basic':{'flags':{'PDF_FAB_MODE':'" + c[0] + "'}}}", ConfigurationModel.class));
            // save_flag goes in as a String extra, hence the cast from the Object table.
            PdfViewerActivity pdf = launch(PdfViewerActivity.class,
                    new Intent().putExtra("url", url).putExtra("title", "Sheet").putExtra("save_flag", (String) c[1]));
            // The buttons are checked only after the loading layout is gone, once the document has
            // loaded.
            waitFor(() -> pdf.binding.loadingLayout.getVisibility() == View.GONE);
            assertEquals(View.GONE, ((View) pdf.binding.progressBar).getVisibility());
            // The message carries mode/flag so a failing row can be told apart.
            assertEquals(c[0] + "/" + c[1], (boolean) c[2], ((View) pdf.binding.primaryFab).getVisibility() == View.VISIBLE);
            assertEquals(c[0] + "/" + c[1], (boolean) c[3], ((View) pdf.binding.secondaryFab).getVisibility() == View.VISIBLE);
            // The extended button shows for every mode and flag.
            assertEquals(View.VISIBLE, ((View) pdf.binding.extendedFab).getVisibility());
        }
    }

    @Test
    public void omrSheetThatFailsToLoadHidesTheProgressAndSaysSo() throws Exception {
        // Opens the sheet through TestSeriesScreensTest's launcher with an HTML file, which the
        // OMR screen cannot load as a sheet.
        TestOmrMainActivity omr = app.course.ui.TestSeriesScreensTest.sheet(file("<html>").toURI().toString());
        waitFor(() -> ((View) omr.binding.progressBar).getVisibility() == View.GONE);
        // idle runs the UI work still posted, such as showing the snackbar, before its text is
        // looked up.
        idle();
        TextView bar = omr.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Invalid URL", bar.getText().toString());
    }

    @Test
    public void aadhaarPhotoOpensTheCropperOrSaysItFailed() {
        AadhaarActivity aadhaar = launch(AadhaarActivity.class, null);
        ShadowActivity shadow = shadowOf(aadhaar);
        aadhaar.findViewById(R.id.take_photo).performClick();
        // The shadow records the camera request instead of running a camera, so the test reads the
        // intent and answers it itself.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Answering RESULT_OK with no data is what makes the activity go on to the cropper with
        // its own photo path.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        Bundle bundle = crop.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        // The crop source is the path the activity chose for the photo, so the cropper reads the
        // image from where the camera was told to write it.
        assertEquals(Uri.fromFile(new File(aadhaar.takePhotoPath)), bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE"));
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(CropImageView.Guidelines.ON, options.guidelines);
        assertTrue(options.autoZoomEnabled);
        assertEquals(".jpg", aadhaar.fileExtension);

        aadhaar.findViewById(R.id.take_photo).performClick();
        // A cancelled capture gives the failure toast, and the null check below shows that no
        // cropper was started after the camera intent was taken.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Failed to take a photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    /**
     * Sets the fields directly; the created values differ from insertion order so the test can
     * check the list's order, and url identifies each entry in the stored JSON.
     */
    private static DownloadItem download(int id, long created, String file, String url) {
        DownloadItem item = new DownloadItem();
        item.id = id;
        item.created = created;
        item.file = file;
        item.url = url;
        return item;
    }

    @Test
    public void missingDownloadedPdfLeavesTheListAndTheStoredLists() throws Exception {
        File late = file("%PDF late");
        File early = file("%PDF early");
        // Item 2 points at a path that does not exist; items 1 and 3 are real files, with the late
        // one added first.
        List<DownloadItem> items = List.of(download(1, 300, late.getPath(), "u1"),
                download(2, 100, "/gone/away.pdf", "u2"), download(3, 200, early.getPath(), "u3"));
        DownloadManager manager = new DownloadManager(RuntimeEnvironment.getApplication());
        items.forEach(manager::add);
        SharedPreferences prefs = AppUtils.getPrefs(RuntimeEnvironment.getApplication());
        // The same three items are stored as JSON under PDF_DOWNLOAD_LIST, so both the manager's
        // records and this stored list must be pruned.
        prefs.edit().putString("PDF_DOWNLOAD_LIST", new Gson().toJson(items)).apply();

        ListView list = (ListView) show(new PdfDownloadsFragment()).requireView();
        // Two rows: the missing file is left out of the visible list.
        assertEquals(2, list.getAdapter().getCount());
        // Rows show file names, with the early file first although it was added last.
        assertEquals(early.getName(), list.getAdapter().getItem(0));
        assertEquals(late.getName(), list.getAdapter().getItem(1));
        List<Integer> ids = new ArrayList<>();
        manager.list().forEach(d -> ids.add(d.getId()));
        // The manager's records lose id 2 as well, keeping 1 and 3 in that order.
        assertEquals(List.of(1, 3), ids);
        String stored = prefs.getString("PDF_DOWNLOAD_LIST", "");
        // The stored JSON drops the u2 entry and keeps the other two.
        assertFalse(stored.contains("u2"));
        assertTrue(stored.contains("u1") && stored.contains("u3"));
    }
}
