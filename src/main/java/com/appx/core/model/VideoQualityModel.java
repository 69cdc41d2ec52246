/*
 * Holds one quality's name and url; getUrl returns the url unchanged.
 */
package com.appx.core.model;

/** One quality of a streamed video: its name and its link. */
public class VideoQualityModel {
    public String name;
    public String url;

    public String getUrl() {
        return this.url;
    }
}
