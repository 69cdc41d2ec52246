/*
 * Plays one class with a single ExoPlayer bound to the layout's PlayerView. The quality list and
 * the two URLs share positions: 0 is the high quality from "url", 1 the low quality from "url2",
 * which exists only when url2 is non-empty. Choosing a quality calls playVideo, which swaps the
 * media item at the current position and updates the resolution label. Fullscreen rotates to
 * landscape, hides the toolbar and wires the resolution label through ClickDispatcher kind 3;
 * exitFullScreen undoes all three.
 */
package com.appx.core.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.binding.ExoPlayerBinding;
import app.click.ClickDispatcher;
import app.helpers.AppUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import java.util.ArrayList;

import toolbar.ToolbarBinding;

/**
 * Streams a class (extras "title", "url", and "url2" for a lower quality) in ExoPlayer; the settings
 * button shows the quality spinner, and a choice switches the stream where it was.
 */
public class ExoActivity extends AppCompatActivity {
    public ExoPlayerBinding binding;
    public ExoPlayer player;
    public final ArrayList<String> videoQualities = new ArrayList<>();
    public String url;
    public String url2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRelativeLayout());
        ((Toolbar) ((ToolbarBinding) binding.toolbarView).rootView).setTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        url2 = getIntent().getStringExtra("url2");
        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) binding.playerLayout).setPlayer(player);
        videoQualities.add(getString(R.string.quality_high));
        if (!AppUtils.isNullOrEmpty(url2)) {
            videoQualities.add(getString(R.string.quality_low));
        }
        MaterialSpinner spinner = (MaterialSpinner) binding.spinnerView;
        spinner.setItems(videoQualities);
        spinner.setOnItemSelectedListener((view, position, id, item) -> {
            // Position 1 can only be picked when url2 was present, since the low label is added
            // only then.
            playVideo(position == 0 ? url : url2, (String) item);
            spinner.setVisibility(View.GONE);
        });
        ((ImageButton) binding.settingsView).setOnClickListener(v ->
                spinner.setVisibility(spinner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.fullscreen_button).setOnClickListener(v -> enterFullScreen());
        // Starts with the high quality; the player's position is still 0 here, so playback begins
        // at the start.
        playVideo(url, videoQualities.get(0));
    }

    /** Landscape without the toolbar; the resolution label then leaves it and opens the qualities (ClickDispatcher kind 3). */
    public void enterFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        ((ToolbarBinding) binding.toolbarView).rootView.setVisibility(View.GONE);
        // The listener set here is cleared in exitFullScreen, so the label only acts while in
        // fullscreen.
        binding.resolutionView.setOnClickListener(new ClickDispatcher(this, (ImageButton) binding.settingsView, 3));
    }

    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ToolbarBinding) binding.toolbarView).rootView.setVisibility(View.VISIBLE);
        binding.resolutionView.setOnClickListener(null);
    }

    public void playVideo(String link, String quality) {
        // Passing the current position keeps playback where it was: switching quality at 2 minutes
        // starts the new stream at 120000 ms.
        player.setMediaItem(MediaItem.fromUri(link), player.getCurrentPosition());
        player.prepare();
        player.play();
        ((TextView) binding.resolutionView).setText(quality);
    }

    @Override
    protected void onDestroy() {
        // The player's resources are freed before super so nothing keeps playing once the activity
        // is torn down.
        player.release();
        super.onDestroy();
    }
}
