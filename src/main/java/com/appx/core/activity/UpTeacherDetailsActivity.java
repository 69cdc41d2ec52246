/*
 * Puts the "name" extra on the page and the "details" extra into both the page's details view and
 * a dialog built once in onCreate.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;
import app.click.SwitchClickListener;

/** A teacher (extras "name", "details"); "More details" shows the details in a dialog that Close shuts; a tap on the name shows them on the page. */
public class UpTeacherDetailsActivity extends AppCompatActivity {
    public Dialog dialog;
    public View detailsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_teacher_details);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        // Created once and reused: each More details tap shows the same instance, and Close goes
        // through an ActionClickListener of kind 8.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_close);
        ((TextView) dialog.findViewById(R.id.message)).setText(getIntent().getStringExtra("details"));
        dialog.findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 8));
        findViewById(R.id.more_details).setOnClickListener(v -> dialog.show());
        // Kept as a plain View field, but the next line casts it, so R.id.details_view must be a
        // TextView in the layout.
        detailsView = findViewById(R.id.details_view);
        ((TextView) detailsView).setText(getIntent().getStringExtra("details"));
        findViewById(R.id.name).setOnClickListener(new SwitchClickListener(this, 4));
    }
}
