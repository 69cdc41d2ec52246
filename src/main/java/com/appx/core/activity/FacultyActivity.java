package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.FacultyDataModel;

/** A teacher (extra "faculty"): the name. */
public class FacultyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacultyDataModel faculty = (FacultyDataModel) getIntent().getSerializableExtra("faculty");
        TextView text = new TextView(this);
        text.setText(faculty.getName());
        setContentView(text);
    }
}
