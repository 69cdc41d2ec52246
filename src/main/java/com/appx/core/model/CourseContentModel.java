/*
 * kind is a string, so the 1, 2 and 3 codes compare as text.
 */
package com.appx.core.model;

/** An item of a course's contents: a video, a PDF or a test (kind 1, 2, 3). */
public class CourseContentModel {
    public String title;
    public String kind;
}
