package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The video player; it plays the "model" extra (a CustomExoPlayerBundle). */
public class CustomExoPlayerActivity extends AppCompatActivity {
}
