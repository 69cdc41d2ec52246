/*
 * Wraps the toolbar root; bind and the constructor both just store the view, without lookups.
 */
package toolbar;

import android.view.View;

/** Binding of the included toolbar layout. */
public final class ToolbarBinding {
    public final View rootView;

    public ToolbarBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding(rootView);
    }
}
