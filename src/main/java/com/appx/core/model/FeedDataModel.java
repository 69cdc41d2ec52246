/*
 * Plain holder for one feed post as parsed from the server; each getter returns its public field
 * unchanged, null included.
 */
package com.appx.core.model;

/** One feed post; itemType (a number) says what a tap opens. */
public class FeedDataModel {
    public String id;
    public String itemId;
    /**
     * Kept as a String even though it carries a number, so callers compare it as text or parse it
     * themselves.
     */
    public String itemType;
    public String title;
    public String url;
    public String videoUrl;
    public String imageUrl;
    public String description;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
