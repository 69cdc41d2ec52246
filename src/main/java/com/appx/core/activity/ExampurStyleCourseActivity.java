package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.CourseModel;

/** The courses, one of which can be picked. */
public class ExampurStyleCourseActivity extends AppCompatActivity {
    public CourseModel selectedCourse;

    public void selectCourse(CourseModel course) {
        selectedCourse = course;
    }
}
