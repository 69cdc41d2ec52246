/*
 * Chooses what the test screen's start button does from the view model's test mode, and does
 * nothing unless the test id is valid. Mode 3 shows the result; mode 2 shows the resume view with
 * a loading dialog and fetches the saved section state; any other mode starts a new test.
 */
package app.click;

import android.view.View;

import com.appx.core.activity.TestActivity;
import app.helpers.AppUtils;
import app.logging.AppLogger;

public final class TestStartClickListener implements View.OnClickListener {
    public final TestActivity activity;

    @Override
    public final void onClick(View view) {
        if (AppUtils.isValid(activity.testId)) {
            // getTestMode is read once for each comparison.
            if (activity.testViewModel.getTestMode() == 3) {
                AppLogger.log("RESULT");
                activity.showResult();
            } else if (activity.testViewModel.getTestMode() == 2) {
                AppLogger.log("RESUME");
                // This listener shows the loading dialog but does not close it.
                activity.loadingDialog.show();
                activity.resumeView.setVisibility(View.VISIBLE);
                activity.startView.setVisibility(View.GONE);
                activity.testViewModel.fetchTestSectionResume(activity.testId);
            } else {
                AppLogger.log("START");
                activity.startTest();
            }
        }
    }

    public TestStartClickListener(TestActivity activity) {
        this.activity = activity;
    }
}
