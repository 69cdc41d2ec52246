/*
 * Holds only the test-series view model for the subjective quiz screen.
 */
package app.course.ui;

import com.appx.core.viewmodel.TestSeriesViewModel;

/** A subjective quiz and its solutions. */
public class QuizSubjectiveFragment extends BaseFragment {
    public TestSeriesViewModel viewModel;
}
