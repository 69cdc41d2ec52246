/*
 * Specialises TitleRowsAdapter for test PDFs: rows show the PDF's title, and each real row's tap
 * goes to an ActionClickListener holding this adapter, the item and kind 4. The Listener supplies
 * OMR attempt state and the start, resume and result actions.
 */
package app.ui;

import android.app.Activity;

import com.appx.core.model.TestOmrAttemptModel;
import com.appx.core.model.TestOmrTestStatus;
import com.appx.core.model.TestPdfModel;

/** The PDFs and OMR tests of a test series, one title a row; a null item is the loader row. */
public final class TestPdfAdapter extends TitleRowsAdapter<TestPdfModel> {
    public Activity activity;
    public String purchaseStatus;
    public Listener listener;

    public interface Listener {
        boolean isOmrAttempted(TestPdfModel item);

        TestOmrAttemptModel getOmrAttempt(TestPdfModel item);

        void setOmrTestStatus(TestOmrTestStatus status);

        void showOmrResult(TestPdfModel item);

        void resumeOmrTest(TestPdfModel item);

        void startOmrTest(TestPdfModel item, boolean isFromResult);
    }

    @Override
    protected String title(TestPdfModel item) {
        return item.getTitle();
    }

    /** A row's tap opens the PDF, or starts, resumes or shows the result of the OMR test. */
    @Override
    protected android.view.View.OnClickListener click(TestPdfModel item) {
        // Null loader entries never reach here, because the base class skips them.
        return new ActionClickListener(this, item, 4);
    }
}
