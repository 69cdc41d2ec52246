/*
 * Shows a YouTube player under the title extra and takes the video id from the videoId extra when
 * it is present, otherwise from url. Because hasExtra decides the source, a videoId extra that is
 * present but null still wins over url. The player view observes the activity lifecycle and
 * reports full-screen changes to YouTubeFullscreenListener. Once the player is ready, it cues the
 * stored id at second zero. Share clicks go to ActionClickListener kind 12.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.OmrResultOverviewBinding;
import app.click.ActionClickListener;
import app.click.YouTubeFullscreenListener;

import com.vkgupta.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Plays a YouTube video (extras "videoId", "title"), with the player's own full-screen button. */
public class YoutubePlayer2Activity extends AppCompatActivity {
    public OmrResultOverviewBinding binding;
    public boolean isFullscreen;
    public String videoId, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OmrResultOverviewBinding.inflateYoutubePlayer(getLayoutInflater());
        setContentView(binding.getRoot());
        title = getIntent().getStringExtra("title");
        ((TextView) binding.titleText).setText(title);
        // the free classes pass the video as "videoId", the home popup and slider as "url"
        videoId = getIntent().hasExtra("videoId") ? getIntent().getStringExtra("videoId") : getIntent().getStringExtra("url");
        // The click handler is attached after title and videoId are set, so both already hold the
        // intent's values when a Share click arrives.
        findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, 12));
        YouTubePlayerView playerView = (YouTubePlayerView) binding.youtubePlayerView;
        // As a lifecycle observer the player view follows the activity's lifecycle, so it does not
        // need to be released by hand here.
        getLifecycle().addObserver(playerView);
        playerView.addFullscreenListener(new YouTubeFullscreenListener(this));
        // The false turns off the library's network-event handling. controls(1) and fullscreen(1)
        // show the iframe controls and its full-screen button.
        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // cueVideo loads the video without starting playback. videoId was already set in
                // onCreate before the player could become ready.
                youTubePlayer.cueVideo(videoId, 0f);
            }
        }, false, new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build());
    }
}
