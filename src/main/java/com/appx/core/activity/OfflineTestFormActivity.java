package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The form for a test series taken offline. */
public class OfflineTestFormActivity extends AppCompatActivity {
}
