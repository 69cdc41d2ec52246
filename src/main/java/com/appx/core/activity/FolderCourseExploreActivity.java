package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the course list (the course comes in the preferences, or as the "courseModel" extra). */
public class FolderCourseExploreActivity extends AppCompatActivity {
}
