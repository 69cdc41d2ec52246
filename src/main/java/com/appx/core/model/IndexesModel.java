/*
 * Pairs a title and an int icon, both fixed at construction, with a value that is filled in later.
 */
package com.appx.core.model;

public class IndexesModel {
    public final String title;
    public final int icon;
    /** The index's value, as the server sends it. */
    public String value;

    public IndexesModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
