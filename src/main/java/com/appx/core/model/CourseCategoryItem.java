package com.appx.core.model;

/** An exam category of courses. */
public class CourseCategoryItem {
}
