/*
 * Holds only the Listener for a tapped top-gaining share, set from outside.
 */
package app.ui;

/** The top-gaining shares. */
public final class TopGainerAdapter {
    public Listener listener;

    public interface Listener {
        void onTopGainerClick(com.appx.core.model.TopGainerX item);
    }
}
