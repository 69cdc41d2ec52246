/*
 * Plays a web page in a WebView under the title extra, with a full-screen toggle, and probes up to
 * two download links in the background. The binding is inflated first because the title, WebView
 * and probes all use it. isFullScreen holds the full-screen state, and exitFullScreen clears it
 * after forcing portrait. The WebView client is installed before loadUrl so the first page's
 * finish reaches NavigationCallbacks kind 7. Each non-empty link goes with its quality to a
 * DispatchTask on its own thread: HIGH_QUALITY for download_link and LOW_QUALITY for
 * download_link2.
 */
package com.appx.core.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ClickDispatcher;
import app.click.ParentActivityCallback;
import app.dispatch.DispatchTask;
import app.helpers.AppUtils;

import com.appx.core.model.VideoDownloadQuality;
import com.vkgupta.R;

import databinding.ActivityWebViewPlayerNewBinding;

/** A web-played class (extras "title", "download_link", "download_link2") with sized download labels. */
public class WebViewPlayerActivityNew extends ParentActivityCallback {
    public ActivityWebViewPlayerNewBinding binding;
    public boolean isFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewPlayerNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra("title"));
        // The button turns full screen on and off (ClickDispatcher kind 16); its icon then shows the state.
        ImageView icon = findViewById(R.id.fullscreen_icon);
        // Tapping the icon picks the exit image while isFullScreen is true and the enter image
        // otherwise. The same icon is also handed to the dispatcher below.
        icon.setOnClickListener(v -> icon.setImageResource(isFullScreen ? R.drawable.ic_fullscreen_exit : R.drawable.ic_fullscreen));
        findViewById(R.id.fullscreen_button).setOnClickListener(new ClickDispatcher(this, icon, 16));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                new com.google.firebase.heartbeatinfo.NavigationCallbacks(WebViewPlayerActivityNew.this, 7).applyVisibility();
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
        probe(getIntent().getStringExtra("download_link"), VideoDownloadQuality.HIGH_QUALITY);
        probe(getIntent().getStringExtra("download_link2"), VideoDownloadQuality.LOW_QUALITY);
    }

    /**
     * Forces portrait and marks the screen as not full, so the next icon tap picks the enter
     * image.
     */
    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = false;
    }

    private void probe(String url, VideoDownloadQuality quality) {
        // Null or empty links start no thread, so a missing extra leaves that quality unprobed.
        if (!AppUtils.isNullOrEmpty(url)) {
            // Each link gets a fresh thread, so the two probes run side by side and off the main
            // thread.
            new Thread(new DispatchTask(url, this, quality)).start();
        }
    }
}
