/*
 * Holds a recording's title and link; getZoomlink returns the link.
 */
package com.appx.core.model;

/** A recorded class held as a Zoom link. */
public class ZoomRecordModel {
    public String title;
    public String zoomlink;

    public String getZoomlink() { return zoomlink; }
}
