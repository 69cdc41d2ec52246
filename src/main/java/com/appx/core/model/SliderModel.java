/*
 * Holds a banner's image and url; the getters return them unchanged.
 */
package com.appx.core.model;

/** A banner of a slider: its image and the link it opens. */
public class SliderModel {
    public String image;
    public String url;

    public String getImage() { return image; }
    public String getUrl() { return url; }
}
