/*
 * Plays the record that VideoRecordViewModel reports as selected, which here only stores its URL
 * in playingUrl, and, unless the intent hides downloads, sizes each download link on its own
 * background thread. fetchDownloadSize posts each formatted size into downloadSizes on the main
 * thread. The full-screen button switches to landscape and swaps the controls for the header,
 * which is wired to ClickDispatcher kind 12.
 */
package com.appx.core.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.VideoDownloadQuality;
import com.appx.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.appx.core.model.VideoQualityModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.dispatch.DispatchTask;
import app.helpers.AppUtils;
import databinding.ActivityStreamingBinding;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Streams a video in the quality picked from the quality spinner. */
public class StreamingActivity extends AppCompatActivity {
    /** Download size labels by quality, as the probes find them. */
    public final Map<VideoDownloadQuality, String> downloadSizes = new EnumMap<>(VideoDownloadQuality.class);

    /** The size probe for a download link (app.dispatch.DispatchTask kind 2), run off the main thread. */
    public static void fetchDownloadSize(StreamingActivity activity, String url, VideoDownloadQuality quality) {
        try {
            // The connection is wrapped for Firebase Performance monitoring; connect sends the
            // request, and getContentLength returns the Content-Length header value, or -1 when it
            // is unknown.
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.connect();
            int size = connection.getContentLength();
            // downloadSizes is written here only on the main thread; a -1 length is still passed
            // to AppUtils.formatSize.
            activity.runOnUiThread(() -> activity.downloadSizes.put(quality, AppUtils.formatSize(size)));
        } catch (IOException ex) {
            // A malformed URL, which is also an IOException, or a failed connection is printed and
            // adds no entry for that quality.
            ex.printStackTrace();
        }
    }

    public List<String> qualityNames = new ArrayList<>();
    public List<VideoQualityModel> qualityLinks = new ArrayList<>();
    public String playingUrl;
    public ActivityStreamingBinding binding;
    public View controlsLayout;
    public ImageView fullScreenButton;
    /**
     * True once enterFullScreen has run.
     */
    public boolean orientationChangedByUser;
    public boolean isPortraitMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        MaterialSpinner spinner = findViewById(R.id.quality_spinner);
        spinner.setItems(qualityNames);
        spinner.setOnItemSelectedListener(new com.google.firebase.components.ScreenCallbacks(this, 13));
        // The recording its opener chose (the feed's video post, a doubt's answer) plays at once.
        AllRecordModel record = new VideoRecordViewModel().getSelectedRecordVideo();
        // The record comes from a VideoRecordViewModel built directly, not through
        // ViewModelProvider. With no selected record nothing plays and no probe starts, but the
        // rest of the screen is still set up.
        if (record != null) {
            playVideo(record.fileLink, true);
            // Unless the opener hides them (the feed), the download links are sized (app.dispatch.DispatchTask kind 2).
            if (!getIntent().getBooleanExtra("hide_download_buttons", false)) {
                probe(record.downloadLink, VideoDownloadQuality.HIGH_QUALITY);
                probe(record.downloadLink2, VideoDownloadQuality.LOW_QUALITY);
            }
        }
        controlsLayout = findViewById(R.id.controls_layout);
        fullScreenButton = findViewById(R.id.fullscreen_button);
        fullScreenButton.setOnClickListener(v -> enterFullScreen());
        ImageView qualityIcon = findViewById(R.id.quality_icon);
        // expand opens the MaterialSpinner's drop-down, so the icon is a second way into the
        // quality list.
        qualityIcon.setOnClickListener(v -> spinner.expand());
        // In full screen the header's quality label leaves it, then opens the qualities (ClickDispatcher kind 12).
        binding.headerLayout.setOnClickListener(new ClickDispatcher(this, qualityIcon, 12));
    }

    /** Landscape, the player over the whole screen, the controls hidden and the header shown. */
    public void enterFullScreen() {
        orientationChangedByUser = true;
        // SENSOR_LANDSCAPE allows either landscape side, following the device sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        controlsLayout.setVisibility(View.GONE);
        fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
        // Depending on the theme there may be no action bar, hence the null check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding.headerLayout.setVisibility(View.VISIBLE);
        isPortraitMode = false;
    }

    private void probe(String url, VideoDownloadQuality quality) {
        // Empty or missing links are skipped; each remaining link gets its own thread.
        if (!AppUtils.isNullOrEmpty(url)) {
            new Thread(new DispatchTask(this, url, quality, 2)).start();
        }
    }

    public void playVideo(String url, boolean autoPlay) {
        // Only records the URL; autoPlay is not used here.
        playingUrl = url;
    }
}
