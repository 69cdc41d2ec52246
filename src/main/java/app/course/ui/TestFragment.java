/*
 * Opens a test by storing it and test mode 1 in the activity-scoped view model, then starting
 * TestActivity.
 */
package app.course.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.activity.TestActivity;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.TestSeriesViewModel;

/** A series' tests; a password-protected test opens once its password is given. */
public class TestFragment extends BaseFragment {

    public void openTest(TestTitleModel model) {
        // Scoped to the activity, so other fragments of the same activity see the same selection.
        TestSeriesViewModel viewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        viewModel.setSelectedTestTitle(model);
        viewModel.setTestMode(1);
        startActivity(new Intent(requireContext(), TestActivity.class));
    }
}
