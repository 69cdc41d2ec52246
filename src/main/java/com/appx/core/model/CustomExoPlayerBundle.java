/*
 * An immutable pair of URL and title; with only String fields and Serializable, it can go into an
 * Intent extra as it is.
 */
package com.appx.core.model;

import java.io.Serializable;

/** What the video player opens: a URL and its title. */
public class CustomExoPlayerBundle implements Serializable {
    public final String url;
    public final String title;

    public CustomExoPlayerBundle(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
