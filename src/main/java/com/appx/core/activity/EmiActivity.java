/*
 * Titles the course-info layout with the emi_for string filled with the "itemId" extra.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

/** The EMI plans of the item of the extra "itemId". */
public class EmiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_info);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.emi_for, getIntent().getStringExtra("itemId")));
    }
}
