/*
 * Shows the page at the "url" extra in a WebView that fills the screen, with WebView's default
 * settings.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** The booking page of a counselling session (extra "url"). */
public class CounsellingWebViewActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
