/*
 * Wraps a slider reply: status code and the courses, returned by getData.
 */
package com.appx.core.model;

import java.util.List;

public class SliderCourseResponse {
    public int status;
    public List<CourseModel> data;

    public List<CourseModel> getData() {
        return data;
    }
}
