/*
 * Specialises TitleRowsAdapter for subjective tests: each row shows the test's title, and a tap
 * goes to a ClickHandler built with this adapter, the item and kind 0. The remaining fields are
 * public and set from outside.
 */
package app.ui;

import com.appx.core.model.TestSubjectiveModel;

/** The tests of a course, one title a row; a null item is the loader row. */
public final class TestListAdapter extends TitleRowsAdapter<TestSubjectiveModel> {
    public long serverTime;
    /** "0" while the course is not bought: its paid subjective tests can't be attempted. */
    public String purchaseStatus;
    public android.content.Context context;
    public Listener listener;

    public interface Listener {
        void attemptTest(TestSubjectiveModel item);
    }

    @Override
    protected String title(TestSubjectiveModel item) {
        return item.getTitle();
    }

    /** A row's tap attempts the test, unless it is paid and not bought. */
    @Override
    protected android.view.View.OnClickListener click(TestSubjectiveModel item) {
        // A new handler on every bind, so each row's tap carries its own item.
        return new ClickHandler(this, item, 0);
    }
}
