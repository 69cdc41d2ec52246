/*
 * Wraps a view that is already inflated and looks nothing up inside it; bind and the constructor
 * do the same thing, and getRoot returns that view.
 */
package app.empty;

import android.view.View;

/** The "nothing here" layout included in list screens. */
public class NoDataBinding {
    public final View root;

    public NoDataBinding(View root) {
        this.root = root;
    }

    public static NoDataBinding bind(View view) {
        return new NoDataBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
