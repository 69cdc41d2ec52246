/*
 * Holds only the Listener that receives a tapped subject, set from outside.
 */
package app.ui;

/** The subjects of a test series. */
public final class SubjectAdapter {
    public Listener listener;

    public interface Listener {
        void onSubjectClick(com.appx.core.model.TestSeriesSubjectDataModel item);
    }
}
