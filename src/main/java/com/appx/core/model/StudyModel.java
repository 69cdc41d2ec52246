/*
 * Holds one PDF's title, link and save_flag, each returned unchanged by its getter.
 */
package com.appx.core.model;

/** A study-material PDF. */
public class StudyModel {
    public String title;
    public String pdf_link;
    public String save_flag;

    public String getTitle() { return title; }
    public String getPdfLink() { return pdf_link; }
    public String getSaveFlag() { return save_flag; }
}
