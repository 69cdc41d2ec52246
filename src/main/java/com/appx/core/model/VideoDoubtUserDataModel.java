/*
 * Serializable holder of a doubt's photo, returned by getPhoto.
 */
package com.appx.core.model;

/** A doubt a student sent with a photo or video. */
public class VideoDoubtUserDataModel implements java.io.Serializable {
    public String photo;

    public String getPhoto() { return photo; }
}
