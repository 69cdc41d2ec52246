/*
 * Fills the name and details text from the intent extras and sends the More details button to
 * ActionClickListener kind 6. Each tap on Request a call back builds a new dialog and stores it in
 * requestDialog, so Close, through SwitchClickListener kind 1, runs with the latest one in that
 * field.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;
import app.click.ClickDispatcher;
import app.click.SwitchClickListener;

/** A teacher (extras "name", "details"); "More details" shows the details; Request a call back asks for a 10-digit number (ClickDispatcher kind 13), or Close shuts it. */
public class TeacherDetailsActivity extends AppCompatActivity {
    public View moreDetailsLayout;
    public Dialog requestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        // This view is cast to TextView on the next line, so the layout has to declare
        // more_details_layout as one, or the cast throws.
        moreDetailsLayout = findViewById(R.id.more_details_layout);
        ((TextView) moreDetailsLayout).setText(getIntent().getStringExtra("details"));
        findViewById(R.id.more_details).setOnClickListener(new ActionClickListener(this, 6));
        findViewById(R.id.request_call).setOnClickListener(v -> {
            requestDialog = new Dialog(this);
            requestDialog.setContentView(R.layout.dialog_request_call);
            // The phone field, not the dialog, is handed to the dispatcher with kind 13.
            requestDialog.findViewById(R.id.submit).setOnClickListener(new ClickDispatcher(this, requestDialog.findViewById(R.id.phone), 13));
            requestDialog.findViewById(R.id.close).setOnClickListener(new SwitchClickListener(this, 1));
            requestDialog.show();
        });
    }
}
