/*
 * Holds only a listener slot for grid tile taps, which report the tapped tile as a String.
 */
package app.ui;

/** The home grid's tiles. */
public final class GridAdapter {
    public Listener listener;

    public interface Listener {
        void onGridItemClick(String item);
    }
}
