/*
 * Shows a layout with a WebView: the back control goes to ActionClickListener kind 11, and the
 * optional url extra is then loaded into the WebView.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;

/** Shows the page of the extra "url"; its back arrow goes back. */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 11));
        String url = getIntent().getStringExtra("url");
        // Without the extra the WebView stays blank, and loadUrl is never reached with null.
        if (url != null) {
            ((WebView) findViewById(R.id.web_view)).loadUrl(url);
        }
    }
}
