/*
 * Inflates the view binding, enables JavaScript in its WebView and installs a client whose
 * onPageFinished runs ScreenCallbacks kind 3 on this activity. It then loads the url extra, so the
 * client is in place before the first load can finish.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import databinding.WebViewPlayerBinding;

/** Plays the web video at "url"; the seek icons are shown once the player page has loaded. */
public class WebViewPlayerActivity extends AppCompatActivity {
    public WebViewPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // JavaScript is switched on before the load, so the page's scripts run from the first
        // request.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // WebViewClient can report onPageFinished more than once for one visit, for
                // example after redirects, so this may run repeatedly.
                new com.google.firebase.components.ScreenCallbacks(WebViewPlayerActivity.this, 3).applyVisibility();
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
