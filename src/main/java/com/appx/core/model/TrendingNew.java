/*
 * Holds the title of one trending news item.
 */
package com.appx.core.model;

/** A trending market news item. */
public class TrendingNew {
    public String title;
}
