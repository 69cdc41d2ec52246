/*
 * Holds one subject's id and title within a test series.
 */
package com.appx.core.model;

/** A subject of a test series. */
public class TestSeriesSubjectDataModel {
    public String id;
    public String title;
}
