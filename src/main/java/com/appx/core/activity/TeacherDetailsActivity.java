package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import app.click.ActionClickListener;

/** A teacher (extras "name", "details"); "More details" shows the details. */
public class TeacherDetailsActivity extends AppCompatActivity {
    public View moreDetailsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        moreDetailsLayout = findViewById(R.id.more_details_layout);
        ((TextView) moreDetailsLayout).setText(getIntent().getStringExtra("details"));
        findViewById(R.id.more_details).setOnClickListener(new ActionClickListener(this, 6));
    }
}
