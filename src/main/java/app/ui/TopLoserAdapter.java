/*
 * Holds only the Listener for a tapped top-losing share, set from outside.
 */
package app.ui;

/** The top-losing shares. */
public final class TopLoserAdapter {
    public Listener listener;

    public interface Listener {
        void onTopLoserClick(com.appx.core.model.TopLooser item);
    }
}
