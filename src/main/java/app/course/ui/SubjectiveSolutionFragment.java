/*
 * Holds only the test-series view model for the solution PDF screen.
 */
package app.course.ui;

import com.appx.core.viewmodel.TestSeriesViewModel;

/** A subjective test's solution PDF; the title comes from the selected subjective test. */
public class SubjectiveSolutionFragment extends BaseFragment {
    public TestSeriesViewModel viewModel;
}
