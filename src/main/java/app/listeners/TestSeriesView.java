/*
 * Callbacks for a screen listing free test series: the loaded list, progress shown and hidden, no
 * network, a message or a toast, and hiding its own-series section.
 */
package app.listeners;

import com.appx.core.model.TestSeriesModel;

import java.util.List;

/** A screen that shows the free test series. */
public interface TestSeriesView {
    void showFreeTestSeries(List<TestSeriesModel> list);

    void showProgress();

    void hideProgress();

    void showNoNetwork();

    void showMessage(String message);

    void showToast(String message);

    void hideMyTestSeries();
}
