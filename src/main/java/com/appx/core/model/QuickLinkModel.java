/*
 * Holds one quick link's id and title; getTitle returns the title.
 */
package com.appx.core.model;

/** A link of the quick-links screen. */
public class QuickLinkModel {
    public String id;
    public String title;

    public String getTitle() {
        return this.title;
    }
}
