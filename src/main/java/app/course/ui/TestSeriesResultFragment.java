/*
 * Holds only the test-series view model for the results screen.
 */
package app.course.ui;

import com.appx.core.viewmodel.TestSeriesViewModel;

/** The results of a test series' tests. */
public class TestSeriesResultFragment extends BaseFragment {
    public TestSeriesViewModel testSeriesViewModel;
}
