/*
 * Callers ask isSelected for each section and call toggleSection to change that choice.
 */
package app.views;

import com.appx.core.model.TestSectionServerModel;

/** A screen that lets the student pick the sections of a test. */
public interface TestSectionView {
    boolean isSelected(TestSectionServerModel model);

    void toggleSection(TestSectionServerModel model);
}
