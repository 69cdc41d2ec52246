/*
 * Reads the four video extras into public fields, shows the title and sends Share clicks to
 * ActionClickListener kind 13 with this activity.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;

/** A class video (extras "title", "isYoutubeVideo", "videoId" or "videoUrl") that Share shares. */
public class YoutubePlayerActivity extends AppCompatActivity {
    public boolean isYoutubeVideo;
    public String videoId, videoUrl, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // isYoutubeVideo falls back to false when the extra is absent, while the string fields
        // stay null.
        isYoutubeVideo = getIntent().getBooleanExtra("isYoutubeVideo", false);
        videoId = getIntent().getStringExtra("videoId");
        videoUrl = getIntent().getStringExtra("videoUrl");
        title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(title);
        // All fields are set before this listener is attached, so a click sees the intent's
        // values.
        findViewById(R.id.share).setOnClickListener(new ActionClickListener(this, 13));
    }
}
