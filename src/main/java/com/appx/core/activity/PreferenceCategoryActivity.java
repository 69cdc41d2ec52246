/*
 * Inflates the preference-category layout and hands its back view's clicks to ActionClickListener
 * with kind 0, which holds this activity.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;

/** The settings screen (preference categories). */
public class PreferenceCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 0));
    }
}
