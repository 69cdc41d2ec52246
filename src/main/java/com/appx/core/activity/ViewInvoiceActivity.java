/*
 * Shows a layout whose only wired control is the back view, which sends its click to
 * ActionClickListener kind 10 with this activity.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;

/** An order's invoice; its back arrow goes back. */
public class ViewInvoiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_with_back);
        // The layout must hold a view with id back, or findViewById returns null and this call
        // throws.
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(this, 10));
    }
}
