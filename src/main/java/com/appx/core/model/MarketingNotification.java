/*
 * Holds one offer as the server sends it; mrp and price stay strings, so any comparison or
 * formatting is left to callers.
 */
package com.appx.core.model;

/** An offer for a course not bought yet. */
public class MarketingNotification {
    public String id;
    public String item_id;
    public String title;
    public String image;
    public String mrp;
    public String price;

    public String getImage() { return image; }
    public String getTitle() { return title; }
    public String getMrp() { return mrp; }
    public String getPrice() { return price; }
}
