/*
 * One plan's strings with getters. It is Serializable so it can travel inside a serialized
 * CourseModel. validity and validity_type are kept as sent, with no parsing here.
 */
package com.appx.core.model;

import java.io.Serializable;

/** One pricing plan of a course: a price for a validity. */
public class CoursePricingPlansModel implements Serializable {
    public String id;
    public String price;
    public String price_without_gst;
    public String mrp;
    public String validity;
    public String validity_type;

    public String getId() { return id; }
    public String getPrice() { return price; }
    public String getPrice_without_gst() { return price_without_gst; }
    public String getMrp() { return mrp; }
    public String getValidity() { return validity; }
    public String getValidity_type() { return validity_type; }
}
