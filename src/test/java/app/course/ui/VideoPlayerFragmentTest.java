package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import com.appx.core.activity.MainActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {

    @Test
    public void overlayHidesWhilePlayingAndShowsOnPauseOrStop() {
        MainActivity main = launch(MainActivity.class, null);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putString("videoId", "abc");
        fragment.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        View overlay = main.findViewById(R.id.player_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // the YouTube service (absent here) hands the fragment a player
        YouTubePlayer.PlaybackEventListener[] events = new YouTubePlayer.PlaybackEventListener[1];
        String[] cued = new String[1];
        fragment.onInitializationSuccess(null, new YouTubePlayer() {
            public void setPlaybackEventListener(PlaybackEventListener l) { events[0] = l; }
            public void cueVideo(String id) { cued[0] = id; }
        }, false);
        assertEquals("abc", cued[0]);
        events[0].onPlaying();
        assertEquals(View.GONE, overlay.getVisibility());
        events[0].onBuffering(true);
        events[0].onSeekTo(5000);
        assertEquals(View.GONE, overlay.getVisibility());
        events[0].onPaused();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        events[0].onPlaying();
        events[0].onStopped();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
