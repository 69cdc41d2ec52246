package com.appx.core.activity;

/** Opened from the course lists for the course FolderCourseViewModel last selected: the folder course's detail screen. */
public class FolderCourseDetailActivity extends FolderNewCourseDetailActivity {
}
