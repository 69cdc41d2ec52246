/*
 * Holds the container view of that row, set once at creation and returned unchanged by
 * getContainer.
 */
package app.preference;

import android.view.View;

/** The row that leads to the preference screen. */
public final class PreferenceItemBinding {
    public final View container;

    public PreferenceItemBinding(View container) {
        this.container = container;
    }

    public View getContainer() {
        return container;
    }
}
