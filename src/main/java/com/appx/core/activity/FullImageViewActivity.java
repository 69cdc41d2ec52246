/*
 * Fills the whole screen with one ImageView and has Glide load the "image" extra into it. The load
 * runs asynchronously, so the view starts out empty.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/** Shows the image its opener passes as "image", full screen. */
public class FullImageViewActivity extends AppCompatActivity {
    public ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        image = new ImageView(this);
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra("image")).into(image);
    }
}
