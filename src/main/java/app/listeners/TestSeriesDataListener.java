/*
 * Two callbacks: one receives a list of quiz test series, the other a single quiz test series with
 * its data.
 */
package app.listeners;

import com.appx.core.model.QuizTestSeriesDataModel;

import java.util.List;

public interface TestSeriesDataListener {
    void onQuizListLoaded(List<QuizTestSeriesDataModel> quizzes);

    void onQuizDataLoaded(QuizTestSeriesDataModel quizTestSeries);
}
