/*
 * Plays a video from the intent extras in an ExoPlayer, starting with url2 and playing at once.
 * The quality spinner always lists "High Quality" and adds "Low Quality" only when url is
 * non-empty; its listener is given this activity and 5. playVideo is the single path for switching
 * streams and records the current one in playingUrl. onDestroy releases the player.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.AppUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import databinding.ActivityNewStreamingBinding;

import java.util.ArrayList;

/**
 * Streams a video, at first "url2"; the quality spinner plays "url" for "Low Quality" (when there is
 * one) and "url2" for the other choice.
 */
public class NewStreamingActivity extends AppCompatActivity {
    /**
     * Spinner items in display order; index 0 is always "High Quality".
     */
    public ArrayList<String> videoQualities = new ArrayList<>();
    public String url;
    public String url2;
    public String playingUrl;
    public ActivityNewStreamingBinding binding;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        url = getIntent().getStringExtra("url");
        url2 = getIntent().getStringExtra("url2");
        videoQualities.add("High Quality");
        // A missing or empty low-quality URL leaves the spinner with one item.
        if (!AppUtils.isNullOrEmpty(url)) {
            videoQualities.add("Low Quality");
        }
        MaterialSpinner spinner = findViewById(R.id.quality_spinner);
        spinner.setItems(videoQualities);
        spinner.setOnItemSelectedListener(new com.google.firebase.components.ScreenCallbacks(this, 5));
        // The player has to exist before playVideo runs, because playVideo uses it directly.
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        playVideo(url2, true);
    }

    /**
     * Replaces whatever is playing: the new item is set and prepared, and it starts only when
     * autoPlay is true.
     */
    public void playVideo(String url, boolean autoPlay) {
        playingUrl = url;
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(autoPlay);
        // The stream is set: the player is ready and its controls show
        new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 8).applyVisibility();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources before the activity goes away.
        player.release();
        super.onDestroy();
    }
}
