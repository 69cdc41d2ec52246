package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.CourseModel;
import com.google.gson.Gson;
import com.vkgupta.R;

import app.helpers.AppUtils;

/** The instalment plan of the course stored under COURSE_INSTALLMENT_MODEL. */
public class CourseInstallmentActivity extends AppCompatActivity {
    public CourseModel course;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_info);
        course = new Gson().fromJson(AppUtils.getPrefs(this).getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.installments_for, course.getCourseName()));
    }
}
