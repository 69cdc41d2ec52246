/*
 * Inflates the study-material layout and passes its search view's clicks to SwitchClickListener
 * kind 0 with this activity.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.SwitchClickListener;

/** Study material; its search button opens the search screen when the configuration allows search. */
public class StudyMaterialActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_material);
        findViewById(R.id.search).setOnClickListener(new SwitchClickListener(this, 0));
    }
}
