/*
 * Shows screen_with_back and routes its back view through ActionClickListener kind 4;
 * onActionClick just performs a normal back press.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;

/** The stock tracker; its toolbar action leaves it. */
public class StockTrackerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_with_back);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 4));
    }

    /**
     * Public entry that acts exactly like the system Back.
     */
    public void onActionClick() {
        onBackPressed();
    }
}
