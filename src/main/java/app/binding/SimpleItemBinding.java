/*
 * Holds a pricing-plan row's root and its three texts, passed in already found, plus a variant
 * number picked by the constructing code; getRoot hands the row's root to whatever shows it.
 */
package app.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** One pricing-plan row: MRP, price and validity. */
public final class SimpleItemBinding {
    public final RelativeLayout root;
    public final TextView mrpView, priceView, validityView;
    public final int variant;

    public SimpleItemBinding(RelativeLayout root, TextView mrpView, TextView priceView, TextView validityView, int variant) {
        this.root = root;
        this.mrpView = mrpView;
        this.priceView = priceView;
        this.validityView = validityView;
        this.variant = variant;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
