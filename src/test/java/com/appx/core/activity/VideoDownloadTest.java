/*
 * Follows a recording from the recordings list to VideoDownloadActivity. The download dialog's
 * first action starts the activity, whose buttons show sizes taken from the stub server. A
 * download advances the progress bar and writes the file to internal storage with its start
 * altered. Playing offline writes a restored copy into the cache and plays that copy. A second
 * download reuses the stored file. served reads the stub's bytes directly so the stored files can
 * be compared with them.
 */
package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.RecordsTest;

import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDownloadTest {
    static final String BASE = "http://127.0.0.1:18080/";

    static byte[] served(String path) throws Exception {
        try (InputStream in = new URL(BASE + path).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void sizedButtonsDownloadWithProgressKeepFileScrambledPlayRestoredAndReuseCache() throws Exception {
        StubServer server = server().put("videos/high.mp4", "v".repeat(2 * 1024 * 1024)).put("videos/low.mp4", "tiny");
        // Read before any download so the comparisons use what the server held at the start.
        byte[] original = served("videos/high.mp4");
        PreviousLiveActivity list = RecordsTest.recordings(server, Map.of("id", "42", "title", "Algebra",
                "download_link", BASE + "videos/high.mp4", "download_link2", BASE + "videos/low.mp4"));
        list.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_action).performClick();
        VideoDownloadActivity activity = launch(VideoDownloadActivity.class, RecordsTest.started(list, VideoDownloadActivity.class));
        Button high = activity.findViewById(R.id.download_high_quality);
        Button low = activity.findViewById(R.id.download_low_quality);
        TextView status = activity.findViewById(R.id.download_status);
        waitFor(() -> high.getText().toString().equals("Download Video (2.0MB)"));
        assertEquals("Download Video", low.getText().toString());

        high.performClick();
        waitFor(() -> status.getText().toString().equals("Downloaded"));
        ProgressBar progress = activity.findViewById(R.id.download_progress);
        assertTrue(progress.getProgress() > 150 * 1024);
        // The stored name joins the record id and the quality: 42_HIGH_QUALITY.mp4.
        File stored = new File(activity.getFilesDir(), "42_HIGH_QUALITY.mp4");
        byte[] scrambled = Files.readAllBytes(stored.toPath());
        assertEquals(original.length, scrambled.length);
        assertFalse(Arrays.equals(original, scrambled));
        // Only the first 28 bytes differ; the length and every later byte match what was served.
        assertArrayEquals(Arrays.copyOfRange(original, 28, original.length), Arrays.copyOfRange(scrambled, 28, scrambled.length));

        activity.findViewById(R.id.play_offline).performClick();
        File playable = new File(activity.getCacheDir(), "42_HIGH_QUALITY.mp4");
        assertArrayEquals(original, Files.readAllBytes(playable.toPath()));
        assertEquals(Uri.fromFile(playable), activity.player.getCurrentMediaItem().localConfiguration.uri);
        // Playing offline leaves the stored copy as it was.
        assertArrayEquals(scrambled, Files.readAllBytes(stored.toPath()));

        // With the served file changed, an unchanged stored file shows that the second tap keeps
        // the existing download instead of fetching again.
        server().put("videos/high.mp4", "changed");
        // Clearing the status lets the wait below see Downloaded set again by the second tap.
        status.setText("");
        high.performClick();
        waitFor(() -> status.getText().toString().equals("Downloaded"));
        assertArrayEquals(scrambled, Files.readAllBytes(stored.toPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_offline).getVisibility());
    }
}
