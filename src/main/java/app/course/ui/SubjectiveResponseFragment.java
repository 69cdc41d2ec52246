/*
 * Holds only the test-series view model for the marked-response PDF screen.
 */
package app.course.ui;

import com.appx.core.viewmodel.TestSeriesViewModel;

/** A subjective test's marked response PDF; the title comes from the selected subjective test. */
public class SubjectiveResponseFragment extends BaseFragment {
    public TestSeriesViewModel viewModel;
}
