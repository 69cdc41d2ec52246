/*
 * Wraps an already inflated view as the no-network layout; bind only wraps the view it is given,
 * and getRoot returns it unchanged.
 */
package app.offline;

import android.view.View;

/** The "no network" layout included in list screens. */
public class NoNetworkBinding {
    public final View root;

    public NoNetworkBinding(View root) {
        this.root = root;
    }

    public static NoNetworkBinding bind(View view) {
        return new NoNetworkBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
