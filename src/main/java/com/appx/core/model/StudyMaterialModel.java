/*
 * Serializable study-material entry with price and discount price kept as strings; image has no
 * getter and is read as a field.
 */
package com.appx.core.model;

import java.io.Serializable;

/** The study material (books) that can be bought with a course. */
public class StudyMaterialModel implements Serializable {
    public String title;
    public String price;
    public String discount_price;
    public String image;

    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getDiscountPrice() { return discount_price; }
}
