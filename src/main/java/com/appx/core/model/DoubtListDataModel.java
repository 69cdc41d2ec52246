/*
 * Plain data holder for one doubt; the getters return the public fields as they are, so a value
 * the server left out comes back as null.
 */
package com.appx.core.model;

/** One doubt a student asked in a course: its text, image (Base64) and recorded answer. */
public class DoubtListDataModel {
    public String id;
    public String course_id;
    public String doubt;
    public String image;
    public String audio;

    public String getId() {
        return id;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
