/*
 * Holds a section's id, title and is_optional flag, the flag kept as a string.
 */
package com.appx.core.model;

/** A section of a test; optional ones can be left out. */
public class TestSectionServerModel {
    public String id;
    public String section_title;
    public String is_optional;

    public String getSectionTitle() { return section_title; }
    public String getIsOptional() { return is_optional; }
}
