/*
 * Holds a category name and a logo string, with getters giving the snake-case fields camel-case
 * names.
 */
package com.appx.core.model;

/** An exam category of courses. */
public class CourseCategoryItem {
    public String exam_category;
    public String logo;

    public String getExamCategory() { return exam_category; }
    public String getLogo() { return logo; }
}
