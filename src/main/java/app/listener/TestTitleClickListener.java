/*
 * Callbacks for one test title: the click, whose flag says whether the test was attempted before,
 * queries for the attempt state and the stored attempt, a mode switch, and requests that open a
 * test or its details.
 */
package app.listener;

import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;

/** Taps on a test title of a series list. */
public interface TestTitleClickListener {
    void onTestTitleClicked(TestTitleModel model, boolean isAlreadyAttempted);

    boolean isTestAttempted(TestTitleModel model);

    TestPaperModel getTestAttempt(TestTitleModel model);

    void checkTestAttempts(TestTitleModel model, boolean isDeleted);

    void setTestMode(int mode);

    void openTest(TestTitleModel model);

    void openSubjectiveTest(TestSubjectiveModel model);

    void showTestDetailsDialog(TestTitleModel testTitleModel);
}
