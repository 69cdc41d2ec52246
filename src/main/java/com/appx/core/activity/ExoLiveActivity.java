/*
 * Plays a live stream with one ExoPlayer, offering up to two qualities. options holds the URLs and
 * the spinner's labels list the matching names at the same positions, so a spinner position maps
 * to a URL through getOptionAt and applyOption switches to it.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import java.util.ArrayList;

import app.helpers.AppUtils;

/** A live class in ExoPlayer ("url", and "url2" for the low quality); the quality spinner switches the stream. */
public class ExoLiveActivity extends AppCompatActivity {
    public final ArrayList<String> options = new ArrayList<>();
    public ExoPlayer player;
    public String playingUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        player = new ExoPlayer.Builder(this).build();
        ((com.google.android.exoplayer2.ui.PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // Position 0 is always the main url; url2 is added at 1 only when non-empty, keeping
        // labels and options the same length.
        options.add(getIntent().getStringExtra("url"));
        ArrayList<String> labels = new ArrayList<>();
        labels.add(getString(R.string.quality_high));
        if (!AppUtils.isNullOrEmpty(getIntent().getStringExtra("url2"))) {
            options.add(getIntent().getStringExtra("url2"));
            labels.add(getString(R.string.quality_low));
        }
        MaterialSpinner spinner = findViewById(R.id.quality_spinner);
        spinner.setItems(labels);
        spinner.setOnItemSelectedListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 0));
        applyOption(options.get(0));
    }

    /**
     * position must be within options: 0, or 1 when a low quality exists.
     */
    public String getOptionAt(int position) {
        return options.get(position);
    }

    /** Plays the stream of the chosen quality. */
    public void applyOption(String url) {
        playingUrl = url;
        // Unlike ExoActivity's switch, no start position is passed, so a new quality starts at the
        // stream's default position.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
