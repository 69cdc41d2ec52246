/*
 * Holds one test title's flags and links as strings, each returned unchanged by its getter.
 */
package com.appx.core.model;

/** A test (or quiz) title of a series. */
public class TestTitleModel {
    public String id;
    public String title;
    public String free_flag;
    public String save_flag;
    public String pdf_url;
    public String show_result;
    public String show_section_selector;

    /**
     * Read through getPassword and left out of toString.
     */
    public String password;

    public String getId() { return id; }
    public String getPassword() { return password; }
    public String getTitle() { return title; }
    public String getFreeFlag() { return free_flag; }
    public String getSaveFlag() { return save_flag; }
    public String getPdfUrl() { return pdf_url; }
    public String getShowResult() { return show_result; }
    public String getShowSectionSelector() { return show_section_selector; }

    /**
     * Prints only id and title, so flags, links and password never appear in the text.
     */
    @Override
    public String toString() { return "TestTitleModel{id=" + id + ", title=" + title + "}"; }
}
