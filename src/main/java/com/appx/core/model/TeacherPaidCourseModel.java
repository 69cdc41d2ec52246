/*
 * Serializable course record whose is_paid flag is a string; toString prints id, course_name and
 * is_paid, leaving test_series_id out.
 */
package com.appx.core.model;

import java.io.Serializable;

/** A course of a teacher, paid or free. */
public class TeacherPaidCourseModel implements Serializable {
    public String id;
    public String test_series_id;
    public String is_paid;
    public String course_name;

    public String getId() { return id; }
    public String getTestSeriesId() { return test_series_id; }
    public String getIsPaid() { return is_paid; }

    @Override
    public String toString() {
        return "TeacherPaidCourseModel{id=" + id + ", course_name=" + course_name + ", is_paid=" + is_paid + "}";
    }
}
