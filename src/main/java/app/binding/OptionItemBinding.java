/*
 * Keeps a reference to one option view, set once in the constructor and exposed as a final field
 * for the row's handlers.
 */
package app.binding;

import android.view.View;

/** An option row: its label passes taps to the option view. */
public final class OptionItemBinding {
    public final View optionView;

    public OptionItemBinding(View optionView) {
        this.optionView = optionView;
    }
}
