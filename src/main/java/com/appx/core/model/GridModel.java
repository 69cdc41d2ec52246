/*
 * Holds one home-grid tile; getItemID returns item_id unchanged.
 */
package com.appx.core.model;

/** A tile of the home grid. */
public class GridModel {
    public String item_id;
    public String title;

    public String getItemID() { return item_id; }
}
