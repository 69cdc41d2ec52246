package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

public class VideoDoubtPlayerActivity extends AppCompatActivity {
}
