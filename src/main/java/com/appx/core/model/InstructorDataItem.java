/*
 * Immutable instructor record that satisfies FacultyDataModel by returning its name; id and image
 * are carried as public fields.
 */
package com.appx.core.model;

public class InstructorDataItem implements FacultyDataModel {
    public final String name;
    public final String id;
    public final String image;

    public InstructorDataItem(String name, String id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }

    @Override
    public String getName() {
        return name;
    }
}
