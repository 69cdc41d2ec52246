/*
 * Plain holder for the home pop-up; type_flag stays a string, so callers compare it as text to
 * choose what opens.
 */
package com.appx.core.model;

/** The home pop-up: what it opens (type_flag 1-4), with id and url. */
public class PopUpModel {
    public String id;
    public String title;
    public String url;
    public String type_flag;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getUrl() { return url; }
    public String getTypeFlag() { return type_flag; }
}
