/*
 * Holds a subjective test's id, title, solutions_pdf2 link and free_flag, each a string.
 */
package com.appx.core.model;

/** A subjective test. */
public class TestSubjectiveModel {
    public String id;
    public String title;
    public String solutions_pdf2;
    public String free_flag;

    public String getTitle() { return title; }
    public String getSolutionsPdf2() { return solutions_pdf2; }
    public String getFreeFlag() { return free_flag; }
}
