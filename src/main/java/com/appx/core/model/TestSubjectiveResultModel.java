/*
 * Carries the two result links; each getter returns its snake_case field unchanged, or null if the
 * server left it out.
 */
package com.appx.core.model;

/** A subjective test's result: the solution and the marked response as PDFs. */
public class TestSubjectiveResultModel {
    public String solution_pdf_link;
    public String response_pdf_link;

    public String getSolutionPdfLink() { return solution_pdf_link; }
    public String getResponsePdfLink() { return response_pdf_link; }
}
