/*
 * Turns a tap on an index card into one of three listener actions. The action is chosen by where
 * the card's model sits in the adapter's list. Only kind 12 does anything.
 */
package app.ui;

import android.view.View;

import com.appx.core.model.IndexesModel;

/** kind 12: a tapped index card runs the listener's action for its place in the list. */
public final class IndexCardClickListener implements View.OnClickListener {
    public final Object data;
    public final Object owner;
    public final int kind;

    public IndexCardClickListener(Object data, Object owner, int kind) {
        this.data = data;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind ignores the tap.
        if (kind == 12) {
            IndexesAdapter adapter = (IndexesAdapter) owner;
            // indexOf compares with equals and returns the first match, so duplicate models all
            // count as the first; a model absent from the list gives -1.
            int position = adapter.items.indexOf((IndexesModel) data);
            if (position == 0) {
                adapter.listener.onFirstAction();
            } else if (position == 1) {
                adapter.listener.onSecondAction();
            } else {
                // Reached for position 2 and above, and also for -1, so a card whose model is no
                // longer in the list runs the third action.
                adapter.listener.onThirdAction();
            }
        }
    }
}
