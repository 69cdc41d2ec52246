/*
 * Immutable record of a link's target: every field is final and set only by the constructor, in
 * argument order.
 */
package com.appx.core.model;

/** What a shared link points at. */
public class DynamicLinkModel {
    public final String id;
    public final String title;
    public final AppLinkType type;
    public final String image;

    public DynamicLinkModel(String id, String title, AppLinkType type, String image) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.image = image;
    }
}
