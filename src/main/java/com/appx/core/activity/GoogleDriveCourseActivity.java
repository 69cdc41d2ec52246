/*
 * Hosts GoogleDriveCategoryFragment in R.id.layout and provides showRequestDialog for the
 * call-back request form, whose submit button hands the phone field to ClickDispatcher.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.course.ui.GoogleDriveCategoryFragment;

/** The Google-Drive courses by category; a course's tap asks for a call back on a 10-digit number. */
public class GoogleDriveCourseActivity extends AppCompatActivity {
    public Dialog requestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        // Added only on a fresh start, because after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new GoogleDriveCategoryFragment()).commit();
        }
    }

    /** The call-back request: the number is checked and sent by ClickDispatcher kind 7. */
    public void showRequestDialog() {
        // Each call builds a new dialog and replaces the stored one.
        requestDialog = new Dialog(this);
        requestDialog.setContentView(R.layout.dialog_request_call);
        requestDialog.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(this, requestDialog.findViewById(R.id.phone), 7));
        requestDialog.show();
    }
}
