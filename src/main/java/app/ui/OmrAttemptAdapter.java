/*
 * Holds only a listener slot through which a tapped OMR attempt is reported.
 */
package app.ui;

/** The attempts of an OMR test. */
public final class OmrAttemptAdapter {
    public Listener listener;

    public interface Listener {
        void onAttemptClick(com.appx.core.model.TestOmrAttemptModel item);
    }
}
