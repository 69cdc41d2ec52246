/*
 * Two public strings, with no getters and no constructor.
 */
package com.appx.core.model;

/** A chapter of a course. */
public class ChapterData {
    public String id;
    public String title;
}
