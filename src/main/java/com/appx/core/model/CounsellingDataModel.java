/*
 * Title and booking link strings; only the link has a getter, and title is read as a field.
 */
package com.appx.core.model;

/** A counselling session and the page where it is booked. */
public class CounsellingDataModel {
    public String title;
    public String c_link;

    public String getCLink() { return c_link; }
}
