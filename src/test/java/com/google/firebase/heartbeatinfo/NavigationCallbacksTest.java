/*
 * Robolectric tests that hand app screens the callbacks Android would deliver (file picker
 * results, permission answers, a finished web page, a spinner choice) and then check the view
 * state, toasts and started intents that follow. Some checks read fields of the stubs.
 * PDFView.loadedUri is written only by Configurator.load, and RecordView.recording holds whatever
 * the activity's permission handler answered on the last click, so those asserts prove that the
 * app made the call. Toast checks read only the latest toast, so each one has to follow straight
 * after the step that raised it.
 */
package com.google.firebase.heartbeatinfo;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.appx.core.activity.AadhaarActivity;
import com.appx.core.activity.AdminUserChatActivity;
import com.appx.core.activity.ExoLiveActivity;
import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.activity.NewStreamingActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.activity.WebViewPlayerActivityNew;
import com.appx.core.model.AppLinkType;
import com.appx.core.model.DynamicLinkModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import app.course.ui.FeedFragment;
import app.ui.RecordsTest;
import databinding.PlayerControlsBinding;

@RunWith(RobolectricTestRunner.class)
public class NavigationCallbacksTest {

    /** The file the picker hands back, by its name. */
    private static void pick(AadhaarActivity aadhaar, String name) {
        // Clicking pick_file must start an activity for result, or getNextStartedActivityForResult
        // gives null and .intent throws. Reading the picker also takes it off the shadow's queue,
        // so the caller's next read sees only what the result itself started.
        ShadowActivity shadow = shadowOf(aadhaar);
        aadhaar.findViewById(R.id.pick_file).performClick();
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, name == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                name == null ? null : new Intent().setData(Uri.parse("file:///sdcard/" + name)));
    }

    @Test
    public void aadhaarFileIsCroppedPreviewedOrRefused() {
        AadhaarActivity aadhaar = launch(AadhaarActivity.class, null);
        pick(aadhaar, "card.png");
        // pick already consumed the picker, so this reads what the PNG result started: the crop
        // screen under request code 203.
        ShadowActivity.IntentForResult crop = shadowOf(aadhaar).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals("png", aadhaar.fileExtension);

        pick(aadhaar, "card.txt");
        assertEquals("Unsupported file type", ShadowToast.getTextOfLatestToast());
        pick(aadhaar, null);
        assertEquals("Failed to get the file", ShadowToast.getTextOfLatestToast());

        pick(aadhaar, "card.pdf");
        PDFView pdf = aadhaar.findViewById(R.id.pdf_view);
        // Only the stub's Configurator.load sets loadedUri, so this proves the activity called
        // fromUri(...).load() with the picked URI.
        assertEquals(Uri.parse("file:///sdcard/card.pdf"), pdf.loadedUri);
        assertEquals(pdf.loadedUri, aadhaar.pdfUri);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertEquals(View.VISIBLE, aadhaar.findViewById(R.id.pdf_layout).getVisibility());
        assertEquals(View.GONE, aadhaar.findViewById(R.id.upload_layout).getVisibility());
        assertEquals(View.GONE, aadhaar.findViewById(R.id.image_preview).getVisibility());
        // Every earlier start was already read off the queue, so null here means the PDF result
        // started nothing, unlike the PNG result, which went to cropping.
        assertNull(shadowOf(aadhaar).getNextStartedActivityForResult());
    }

    @Test
    public void refusedStoragePermissionIsReported() throws Exception {
        FolderCourseChatActivity chat = launch(FolderCourseChatActivity.class, null);
        chat.findViewById(R.id.attach).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        // The denial is fed back by hand with the request's own code and permissions, because
        // Robolectric only records permission requests and never answers them.
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(chat.getString(R.string.storage_permission_text), ShadowToast.getTextOfLatestToast());

        // a fragment's share asks for the permission: refused, it says so; granted, the server's link is shared
        server();
        FeedFragment feed = show(new FeedFragment());
        DynamicLinkModel link = new DynamicLinkModel("5", "Algebra", AppLinkType.TestSeries, "");
        feed.shareDynamicLink(link);
        request = shadowOf(feed.requireActivity()).getLastRequestedPermission();
        feed.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(feed.getString(R.string.storage_premisison_req), ShadowToast.getTextOfLatestToast());
        // With the permission granted on the application shadow, the second share goes ahead and
        // does not ask again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Cleared so that the started activity read below can only come from the second share.
        shadowOf(feed.requireActivity()).clearNextStartedActivities();
        feed.shareDynamicLink(link);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(feed.requireActivity()).getAction());
    }

    /**
     * The web and streaming players share this test of readiness: the loading layout is hidden and
     * both side icons are shown.
     */
    private static void assertReady(PlayerControlsBinding controls) {
        assertEquals(View.GONE, ((View) controls.loadingLayout).getVisibility());
        assertEquals(View.VISIBLE, ((View) controls.leftIcon).getVisibility());
        assertEquals(View.VISIBLE, ((View) controls.rightIcon).getVisibility());
    }

    @Test
    public void readyPlayersAndSheetsShowTheirControls() throws Exception {
        File sheet = File.createTempFile("omr", ".pdf");
        Files.write(sheet.toPath(), "%PDF-1.4 sheet".getBytes());
        TestOmrMainActivity omr = app.course.ui.TestSeriesScreensTest.sheet(sheet.toURI().toString());
        // The sheet counts as loaded once its progress bar is gone; a missing snackbar_text view
        // then shows that no snackbar was raised.
        waitFor(() -> ((View) omr.binding.progressBar).getVisibility() == View.GONE);
        assertNull(omr.findViewById(com.google.android.material.R.id.snackbar_text));

        WebViewPlayerActivityNew web = launch(WebViewPlayerActivityNew.class, RecordsTest.play(server(), WebViewPlayerActivityNew.class,
                Map.of("file_link", "http://127.0.0.1:18080/v.html", "download_link", "http://127.0.0.1:18080/d.mp4")));
        // Robolectric's WebView loads nothing, so the controls stay hidden until the client's
        // onPageFinished is called by hand below.
        assertEquals(View.GONE, ((View) web.binding.playerControls.leftIcon).getVisibility());
        WebView view = web.binding.webView;
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://127.0.0.1:18080/v");
        assertReady(web.binding.playerControls);

        NewStreamingActivity streaming = launch(NewStreamingActivity.class, RecordsTest.play(server(), NewStreamingActivity.class,
                Map.of("file_link", "http://127.0.0.1:18080/v.mpd")));
        // The streaming player needs no callback; its controls are ready straight after launch.
        assertReady((PlayerControlsBinding) streaming.binding.playerControls);
    }

    @Test
    public void recorderAsksForTheMicrophoneFirst() {
        AdminUserChatActivity chat = launch(AdminUserChatActivity.class, null);
        // The stub's click sets recording to the handler's answer, and to true when there is no
        // handler. A false here therefore shows that the activity installed a handler that denied
        // the microphone, and the next line shows it asked for RECORD_AUDIO.
        chat.recordView.performClick();
        assertFalse(chat.recordView.recording);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(chat).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.recordView.performClick();
        assertTrue(chat.recordView.recording);
    }

    @Test
    public void liveQualitySpinnerSwitchesTheStream() throws Exception {
        ExoLiveActivity live = launch(ExoLiveActivity.class, RecordsTest.live(server(), ExoLiveActivity.class, Map.of("live_status", "1",
                "file_link", "http://127.0.0.1:18080/live/high.mp4", "file_link2", "http://127.0.0.1:18080/live/low.mp4")));
        // The player starts on file_link; file_link2 is the other quality.
        assertEquals("http://127.0.0.1:18080/live/high.mp4", live.playingUrl);
        MaterialSpinner spinner = live.findViewById(R.id.quality_spinner);
        // Opening the popup and clicking its first list entry selects the low stream in this
        // setup.
        spinner.performClick();
        ((ListView) spinner.getPopupWindow().getContentView()).performItemClick(null, 0, 0);
        idle();
        assertEquals("http://127.0.0.1:18080/live/low.mp4", live.playingUrl);
        // Checked on the player's current media item as well, so the player itself switched and
        // not only the activity's field.
        assertEquals(Uri.parse(live.playingUrl), live.player.getCurrentMediaItem().localConfiguration.uri);
    }
}
