/*
 * Pairs a package-detail row's root with its button; the caller does both lookups, and the
 * references stay fixed after construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

/** A package-detail row: its button. */
public final class PackageDetailBinding {
    public final View root;
    public final Button button;

    public PackageDetailBinding(View root, Button button) {
        this.root = root;
        this.button = button;
    }
}
