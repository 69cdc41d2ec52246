/*
 * Loads the "url" page in a WebView with JavaScript on. After each finished page load, a script
 * plays the first video element and its result goes to a VideoJsResultCallback. onPause runs the
 * matching pause script, and getBinding exposes the binding to other code.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.click.JsValueCallback;
import app.click.SwitchClickListener;
import app.click.VideoJsResultCallback;

import com.vkgupta.R;

import databinding.ActivityVideoJsPlayerBinding;

/**
 * The web (video.js) player page for a class (extra "url"): a waiting view until the page has loaded
 * and its player was told to play; it pauses when the screen does. Its button toggles full screen.
 */
public class VideoJsPlayer extends AppCompatActivity {
    private ActivityVideoJsPlayerBinding binding;
    public boolean isFullScreen;

    public ActivityVideoJsPlayerBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoJsPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebView webView = (WebView) binding.webviewPlayerView;
        // Without JavaScript enabled, neither the page's player nor the play and pause scripts
        // sent below would run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // querySelector returns only the first video element. onPageFinished can fire more
                // than once for a single load, so play may be asked for again.
                view.evaluateJavascript("document.querySelector('video').play();", new VideoJsResultCallback(VideoJsPlayer.this));
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.full_screen).setOnClickListener(new SwitchClickListener(this, 6));
    }

    @Override
    protected void onPause() {
        ((WebView) binding.webviewPlayerView).evaluateJavascript("document.querySelector('video').pause();", JsValueCallback.videoJsCallback);
        super.onPause();
    }
}
