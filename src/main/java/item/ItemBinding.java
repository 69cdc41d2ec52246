/*
 * Wraps the root view of an included item layout, with no lookups.
 */
package item;

import android.view.View;

/** Binding of an included item layout. */
public final class ItemBinding {
    public final View rootView;

    public ItemBinding(View rootView) {
        this.rootView = rootView;
    }
}
