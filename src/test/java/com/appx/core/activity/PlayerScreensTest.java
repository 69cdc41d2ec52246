/*
 * Exercises several player screens opened from a recording. It covers the download-size labels of
 * the YouTube, web and streaming players, the web player's seek icons, and the quality pickers of
 * the live and streaming players. It also covers Glide image loading in the admin chat and link
 * sharing gated by the storage permission. links builds the launching intent through
 * RecordsTest.play, with a high and a low download link on the stub server at BASE. Sizes depend
 * on what the stub serves at those paths, so files are stubbed first and the tests wait for the
 * labels to change.
 */
package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;
import app.ui.RecordsTest;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.AppLinkType;
import com.appx.core.model.BroadcastAdapterModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.VideoDownloadQuality;
import com.appx.core.model.VideoQualityModel;
import com.appx.core.viewmodel.VideoRecordViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import databinding.PlayerControlsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    static final String BASE = "http://127.0.0.1:18080/";

    /** A recording with these links tapped from the launcher: the player it starts. */
    private static Intent links(stubs.StubServer server, Class<?> player, String title, String link, int ytFlag) {
        return RecordsTest.play(server, player, Map.of("title", title, "file_link", link, "ytFlag", ytFlag,
                "download_link", BASE + "v/high.mp4", "download_link2", BASE + "v/low.mp4"));
    }

    @Test
    public void downloadLinksAreSizedOnTheYoutubeWebAndStreamingPlayers() throws Exception {
        // 2 * 1024 * 1024 bytes is exactly 2 MB, shown as 2.0MB; the four-byte low file is too
        // small and comes out as 0K.
        stubs.StubServer server = server().put("v/high.mp4", "v".repeat(2 * 1024 * 1024)).put("v/low.mp4", "tiny");
        PlayerRecordYoutube2Activity youtube = launch(PlayerRecordYoutube2Activity.class, links(server, PlayerRecordYoutube2Activity.class, "Algebra", "yt1", 1));
        assertEquals("Algebra", youtube.binding.title.getText().toString());
        waitFor(() -> ((TextView) youtube.binding.downloadHighQuality).getText().toString().equals("Download Video (2.0MB)"));
        WebViewPlayerActivityNew web = launch(WebViewPlayerActivityNew.class, links(server, WebViewPlayerActivityNew.class, "Geometry", BASE + "g.html", 0));
        waitFor(() -> web.binding.downloadHighQuality.getText().toString().equals("Download Video (2.0MB)"));
        // "0K" leaves a label as it was
        assertEquals("Download Video", ((TextView) youtube.binding.downloadLowQuality).getText().toString());
        assertEquals("Download Video", web.binding.downloadLowQuality.getText().toString());

        AllRecordModel record = new AllRecordModel("3", "Answer", BASE + "v/answer.mp4");
        record.downloadLink = BASE + "v/high.mp4";
        record.downloadLink2 = BASE + "v/low.mp4";
        // The streaming player is launched with no intent, so its record is set on
        // VideoRecordViewModel first.
        new VideoRecordViewModel().setSelectedRecordVideo(record);
        StreamingActivity streaming = launch(StreamingActivity.class, null);
        // Both qualities get an entry in downloadSizes, including the 0K one whose button label
        // stays unchanged.
        waitFor(() -> streaming.downloadSizes.size() == 2);
        assertEquals("2.0MB", streaming.downloadSizes.get(VideoDownloadQuality.HIGH_QUALITY));
        assertEquals("0K", streaming.downloadSizes.get(VideoDownloadQuality.LOW_QUALITY));
    }

    @Test
    public void webPlayerShowsItsSeekIconsOnceThePageHasLoaded() throws Exception {
        WebViewPlayerActivity web = launch(WebViewPlayerActivity.class, RecordsTest.play(server(), WebViewPlayerActivity.class, Map.of("file_link", BASE + "player.html")));
        PlayerControlsBinding controls = (PlayerControlsBinding) web.binding.playerControls;
        assertEquals(View.GONE, ((View) controls.leftIcon).getVisibility());
        // onPageFinished is called directly on the registered client because Robolectric's shadow
        // WebView loads no page.
        shadowOf(web.binding.webView).getWebViewClient().onPageFinished(web.binding.webView, BASE + "player.html");
        assertEquals(View.GONE, ((View) controls.loadingLayout).getVisibility());
        assertEquals(View.VISIBLE, ((View) controls.leftIcon).getVisibility());
        assertEquals(View.VISIBLE, ((View) controls.rightIcon).getVisibility());
    }

    /**
     * Opens the spinner popup and clicks its first entry, then idles so the player reacts before
     * the asserts.
     */
    private static void pick(MaterialSpinner spinner) {
        spinner.performClick();
        ((ListView) spinner.getPopupWindow().getContentView()).performItemClick(null, 0, 0);
        idle();
    }

    @Test
    public void qualityPickersPlayTheLinkOfThePickedQuality() throws Exception {
        NewStreamingActivity live = launch(NewStreamingActivity.class, RecordsTest.play(server(), NewStreamingActivity.class,
                Map.of("file_link", BASE + "high.mpd", "download_link2", BASE + "low.mpd")));
        assertEquals(BASE + "high.mpd", live.playingUrl);
        pick(live.findViewById(R.id.quality_spinner));
        assertEquals(BASE + "low.mpd", live.playingUrl);

        StreamingActivity streaming = launch(StreamingActivity.class, null);
        VideoQualityModel p720 = new VideoQualityModel();
        p720.url = BASE + "720.m3u8";
        // The quality lists are filled by hand after launch. With 360p and 720p, popup entry 0 is
        // expected to play 720p, and the pick is saved under SELECTED_QUALITY.
        streaming.qualityNames.addAll(List.of("360p", "720p"));
        streaming.qualityLinks.addAll(List.of(new VideoQualityModel(), p720));
        pick(streaming.findViewById(R.id.quality_spinner));
        assertEquals(BASE + "720.m3u8", streaming.playingUrl);
        assertEquals("720p", AppUtils.getPrefs(streaming).getString("SELECTED_QUALITY", null));
    }

    @Test
    public void adminChatImagesLoadThroughGlide() {
        AdminUserChatActivity chat = launch(AdminUserChatActivity.class, null);
        chat.chatAdapter.upsert(new BroadcastAdapterModel("1", "Admin", "", "1", 0, null, BASE + "pic.png", null, null));
        RecyclerView list = chat.findViewById(R.id.messagesList);
        // Measuring and laying out the list makes it create the row, so its ImageView exists to be
        // checked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ImageView image = list.getChildAt(0).findViewById(R.id.image);
        // Glide stores its target under this tag on the view, so a non-null tag shows the image
        // was loaded through Glide.
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void storagePermissionAnswerSharesThePendingLinkOrSaysItIsNeeded() throws Exception {
        stubs.StubServer srv = server();
        PlayerRecordYoutube2Activity player = launch(PlayerRecordYoutube2Activity.class, links(srv, PlayerRecordYoutube2Activity.class, "Algebra", "yt1", 1));
        ShadowActivity shadow = shadowOf(player);
        player.shareLink(new DynamicLinkModel("7", "Algebra course", AppLinkType.FolderCourse, null));
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // Passing back the code and permissions of the recorded request reaches the same handler
        // the system would call.
        player.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission is required to share", ShadowToast.getTextOfLatestToast());
        // A refused permission must not create a link on the server.
        assertNull(srv.get("post/dynamic_link"));

        // Drops earlier started intents so nextStarted returns the share chooser.
        shadow.clearNextStartedActivities();
        shadow.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        player.shareLink(new DynamicLinkModel("7", "Algebra course", AppLinkType.FolderCourse, null));
        Intent chooser = nextStarted(player);
        // The chooser wraps the share intent, whose text is the second DynamicLinkModel argument.
        assertEquals("Algebra course", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Once the permission is granted, the link id 7 is posted to the server.
        assertEquals("7", srv.get("post/dynamic_link").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());
    }
}
