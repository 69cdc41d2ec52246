/*
 * Holds the chosen study-material category; selectCategory replaces it, and passing null clears
 * it.
 */
package app.ui;

import com.appx.core.model.StudyMaterialUniqueCategoryData;

/** The categories of study material; one is selected. */
public final class StudyCategoryAdapter {
    public StudyMaterialUniqueCategoryData selected;

    public void selectCategory(StudyMaterialUniqueCategoryData item) {
        selected = item;
    }
}
