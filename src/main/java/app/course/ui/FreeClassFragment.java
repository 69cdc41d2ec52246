package app.course.ui;

import com.appx.core.viewmodel.FreeClassViewModel;

/** The free classes. */
public class FreeClassFragment extends BaseFragment {
    public FreeClassViewModel viewModel;
}
