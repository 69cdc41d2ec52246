package app.course.ui;

import com.appx.core.viewmodel.TestSeriesViewModel;

/** A series' test titles; a title's result opens through the test-series view model. */
public class TestTitleFragment extends BaseFragment {
    public TestSeriesViewModel testSeriesViewModel;
}
