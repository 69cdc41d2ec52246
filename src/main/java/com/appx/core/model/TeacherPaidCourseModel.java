package com.appx.core.model;

/** A course of a teacher, paid or free. */
public class TeacherPaidCourseModel {
    public String id;
    public String test_series_id;
    public String is_paid;

    public String getId() { return id; }
    public String getTestSeriesId() { return test_series_id; }
    public String getIsPaid() { return is_paid; }
}
