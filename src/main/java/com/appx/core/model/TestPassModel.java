/*
 * Holds one test pass; getters cover name and thumbnail, while id and price are read as fields.
 */
package com.appx.core.model;

/** A test pass on sale: its name, picture and price. */
public class TestPassModel {
    public String id;
    public String course_name;
    public String course_thumbnail;
    public String price;

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_thumbnail() {
        return course_thumbnail;
    }
}
