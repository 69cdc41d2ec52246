/*
 * Callbacks for test-series data: the details of a series, and its title lists, which arrive
 * together in one call split into test titles, PDFs and subjective tests. The remaining callbacks
 * report an empty result, the end of loading, a message, an error, and a chosen series.
 */
package app.listener;

import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;

import java.util.List;

/** Where the test-series view model hands its server data. */
public interface TestSeriesDataListener {
    void showTestSeriesDetails(QuizTestSeriesDataModel model);

    void showTestTitles(List<TestTitleModel> testTitleModelList, List<TestPdfModel> pdfModelList,
            List<TestSubjectiveModel> testSubjectiveModelList);

    void showEmptyState();

    void hideLoading();

    void showMessage(String message);

    void onTestSeriesSelected(TestSeriesModel model);

    void onTestSeriesError(String error);
}
