/*
 * Holds one image string with a getter, null until it is set.
 */
package com.appx.core.model;

/** A folder-course chat message with an image. */
public class AdapterFolderCourseChatModel {
    public String image;

    public String getImage() { return image; }
}
