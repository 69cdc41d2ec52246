package com.appx.core.model;

public class InstructorDataItem {
    public final String name;
    public final String id;
    public final String image;

    public InstructorDataItem(String name, String id, String image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }
}
