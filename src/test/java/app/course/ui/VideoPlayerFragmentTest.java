/*
 * Checks that the recorded-YouTube player screen shows its overlay until playback starts, and
 * shows it again when playback pauses or stops. The test launches the activity with a recording
 * from the shared test server and finds the fragment in the video container. It then hands the
 * fragment a hand-built player through onInitializationSuccess, which lets the test capture the
 * playback listener and the cued video id. Driving that listener through playing, buffering,
 * seeking, pausing and stopping checks the overlay's visibility after each step.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.appx.core.activity.PlayerRecordYoutube2Activity;
import com.google.android.youtube.player.YouTubePlayer;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {

    @Test
    public void overlayHidesWhilePlayingAndShowsOnPauseOrStop() throws Exception {
        // a YouTube recording with download links plays in the recorded-YouTube player's fragment
        PlayerRecordYoutube2Activity main = launch(PlayerRecordYoutube2Activity.class, app.ui.RecordsTest.play(server(), PlayerRecordYoutube2Activity.class,
                java.util.Map.of("file_link", "abc", "ytFlag", 1, "download_link", "http://127.0.0.1:18080/d.mp4")));
        VideoPlayerFragment fragment = (VideoPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.video_container);
        View overlay = main.findViewById(R.id.player_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // the YouTube service (absent here) hands the fragment a player
        YouTubePlayer.PlaybackEventListener[] events = new YouTubePlayer.PlaybackEventListener[1];
        String[] cued = new String[1];
        fragment.onInitializationSuccess(null, new YouTubePlayer() {
            public void setPlaybackEventListener(PlaybackEventListener l) { events[0] = l; }
            public void cueVideo(String id) { cued[0] = id; }
        }, false);
        // The fragment cues the file_link value from the launch extras, not the download link.
        assertEquals("abc", cued[0]);
        events[0].onPlaying();
        assertEquals(View.GONE, overlay.getVisibility());
        // Buffering and seeking while the video plays leave the overlay hidden.
        events[0].onBuffering(true);
        events[0].onSeekTo(5000);
        assertEquals(View.GONE, overlay.getVisibility());
        events[0].onPaused();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        events[0].onPlaying();
        // Stopping straight after a resume shows the overlay again, just as pausing did.
        events[0].onStopped();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
