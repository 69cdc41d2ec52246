/*
 * Forwards each click, with the tapped view, straight to the wrapped listener and adds no logic of
 * its own; a null action throws NullPointerException on the first click.
 */
package app.callbacks;

import android.view.View;

/** Hands a row's click to its action. */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final View.OnClickListener action;

    public ClickListenerWrapper(View.OnClickListener action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
