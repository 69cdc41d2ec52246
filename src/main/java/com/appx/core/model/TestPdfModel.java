/*
 * Holds one test of a series as strings: type, free_flag and save_flag stay text for callers to
 * compare, and pdf_url and solution_pdf are separate links, each returned unchanged.
 */
package com.appx.core.model;

/** A PDF or OMR test of a test series. */
public class TestPdfModel {
    public String id;
    public String title;
    public String type;
    public String free_flag;
    public String save_flag;
    public String pdf_url;
    public String solution_pdf;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getType() { return type; }
    public String getFreeFlag() { return free_flag; }
    public String getSaveFlag() { return save_flag; }
    public String getPdfUrl() { return pdf_url; }
    public String getSolutionPdf() { return solution_pdf; }
}
