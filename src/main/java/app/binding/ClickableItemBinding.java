/*
 * Keeps a root and a separate container; getContainer returns the container, not the root.
 */
package app.binding;

import android.view.View;

/** A row whose main control (the container) takes the taps of the rest of the row. */
public final class ClickableItemBinding {
    public final View root;
    public final View container;

    public ClickableItemBinding(View root, View container) {
        this.root = root;
        this.container = container;
    }

    public View getContainer() {
        return container;
    }
}
