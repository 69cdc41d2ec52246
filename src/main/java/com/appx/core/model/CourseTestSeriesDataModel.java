/*
 * Three string getters only; each implementer decides where id, title and logo come from.
 */
package com.appx.core.model;

/** A test series as a course lists it. */
public interface CourseTestSeriesDataModel {
    String getId();

    String getTitle();

    String getLogo();
}
