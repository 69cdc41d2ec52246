/*
 * Plain holder for one free class from the server; every field, the time included, stays a raw
 * string.
 */
package com.appx.core.model;

/** A free class: its video (file_link), PDF and when it goes live. */
public class FreeClassModel {
    public String id;
    public String title;
    public String file_link;
    public String pdf_link;
    /**
     * Kept as the server's text; nothing here parses it, so any time arithmetic is left to
     * callers.
     */
    public String date_and_time;
    public String save_flag;

    public String getTitle() { return title; }
    public String getFile_link() { return file_link; }
    public String getPdf_link() { return pdf_link; }
    public String getDate_and_time() { return date_and_time; }
    public String getSave_flag() { return save_flag; }
}
