package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import databinding.ActivityNewStreamingBinding;

import java.util.ArrayList;

/** Streams a video ("url", or "url2" for other than low quality) picked from the quality spinner. */
public class NewStreamingActivity extends AppCompatActivity {
    public ArrayList<String> videoQualities = new ArrayList<>();
    public String url;
    public String url2;
    public String playingUrl;
    public ActivityNewStreamingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewStreamingBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        url = getIntent().getStringExtra("url");
        url2 = getIntent().getStringExtra("url2");
        MaterialSpinner spinner = findViewById(R.id.quality_spinner);
        spinner.setItems(videoQualities);
        spinner.setOnItemSelectedListener(new com.google.firebase.components.a_2(this, 5));
    }

    public void playVideo(String url, boolean autoPlay) {
        playingUrl = url;
        // The stream is set: the player is ready and its controls show
        new com.google.firebase.heartbeatinfo.a_2(this, 8).applyVisibility();
    }
}
