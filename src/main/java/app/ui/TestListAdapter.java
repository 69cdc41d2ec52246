package app.ui;

/** The tests of a course. */
public final class TestListAdapter {
    public long serverTime;
    /** "0" while the course is not bought: its paid subjective tests can't be attempted. */
    public String purchaseStatus;
    public android.content.Context context;
    public Listener listener;

    public interface Listener {
        void attemptTest(com.appx.core.model.TestSubjectiveModel item);
    }
}
