/*
 * A single callback that receives the test series to open.
 */
package app.listeners;

import com.appx.core.model.TestSeriesModel;

/** The host of a test series list: opens a chosen series. */
public interface TestSeriesListener {
    void openTestSeries(TestSeriesModel testSeries);
}
