package com.appx.core.model;

/** A recorded class, video or PDF of a course. */
public class AllRecordModel {
    public String id;
    public String title;
    public String fileLink;

    public AllRecordModel(String id, String title, String fileLink) {
        this.id = id;
        this.title = title;
        this.fileLink = fileLink;
    }
}
