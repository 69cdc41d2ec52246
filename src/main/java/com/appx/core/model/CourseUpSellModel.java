/*
 * Holds an upsell item's id, title, price and discount_price as strings; being Serializable lets
 * it travel inside a serialized CourseModel's upsell list.
 */
package com.appx.core.model;

import java.io.Serializable;

/** An item offered with a course at a discount. */
public class CourseUpSellModel implements Serializable {
    public String id;
    public String title;
    public String price;
    public String discount_price;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getDiscountPrice() { return discount_price; }
}
