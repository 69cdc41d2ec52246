/*
 * Bundles an attempt, its overview and the rank; rank stays a string.
 */
package com.appx.core.model;

/** The server's result of an OMR attempt: the attempt, its marks and the student's rank. */
public class TestOmrResultModel {
    public TestOmrModel attempt;
    public TestOmrResultOverviewModel overview;
    public String rank;
}
