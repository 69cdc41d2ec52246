/*
 * A callback a screen implements to open the quiz test for an item.
 */
package app.course.ui;

import com.appx.core.model.QuizTestSeriesDataModel;

/** Opens a quiz test. */
public interface QuizTestSeriesView {
    void openTest(QuizTestSeriesDataModel item);
}
