/*
 * Wraps the offline layout's root; bind does no lookups, so it cannot fail on a missing view.
 */
package offline;

import android.view.View;

/** The offline layout (no_network_layout). */
public final class NoNetworkLayoutBinding {
    public final View root;

    private NoNetworkLayoutBinding(View root) {
        this.root = root;
    }

    public static NoNetworkLayoutBinding bind(View view) {
        return new NoNetworkLayoutBinding(view);
    }
}
