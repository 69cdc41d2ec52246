/*
 * Holds one study-material category name as a string.
 */
package com.appx.core.model;

/** A category of study material. */
public class StudyMaterialUniqueCategoryData {
    public String category;
}
