/*
 * Shows a recorded class: the title from the intent, a VideoPlayerFragment that gets all the
 * intent extras as its arguments, and one background size probe per download link. The fragment is
 * added only on a fresh start, while the probes start again on every onCreate.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ParentActivityCallback;
import app.course.ui.VideoPlayerFragment;
import app.dispatch.DispatchTask;
import app.helpers.AppUtils;

import com.appx.core.model.VideoDownloadQuality;
import com.vkgupta.R;

import databinding.ActivityPlayerRecordYoutube2Binding;

/** A recorded YouTube class (extras "title", "videoId", "download_link", "download_link2") in the YouTube player, with sized download buttons. */
public class PlayerRecordYoutube2Activity extends ParentActivityCallback {
    public ActivityPlayerRecordYoutube2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerRecordYoutube2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra("title"));
        // Only when there is no saved state; after recreation the fragment manager restores the
        // fragment itself, and replacing it here would swap it for a new one and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.video_container, VideoPlayerFragment.class, getIntent().getExtras()).commit();
        }
        probe(getIntent().getStringExtra("download_link"), VideoDownloadQuality.HIGH_QUALITY);
        probe(getIntent().getStringExtra("download_link2"), VideoDownloadQuality.LOW_QUALITY);
    }

    private void probe(String url, VideoDownloadQuality quality) {
        // A missing or empty link starts no thread, so only the links that are present get sized;
        // each probe runs on its own new thread as DispatchTask kind 1.
        if (!AppUtils.isNullOrEmpty(url)) {
            new Thread(new DispatchTask(this, url, quality, 1)).start();
        }
    }
}
