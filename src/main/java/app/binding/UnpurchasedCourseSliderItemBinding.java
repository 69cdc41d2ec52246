/*
 * Holds every view of an offer card for a course not yet bought: image and title, MRP, price and
 * discount range, the buy and delete controls and the layouts grouping them. The caller finds the
 * views and passes them in alphabetical order, and getRoot gives the card to whatever shows it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** A card of the slider of offers for courses not bought yet. */
public final class UnpurchasedCourseSliderItemBinding {
    public final CardView root;
    public final Button buy;
    public final ImageView delete, image;
    public final TextView discountRange, mrp, price, title;
    public final View divider;
    public final LinearLayout main, priceLayout;

    /**
     * Several parameters share a type, such as the two ImageViews and four TextViews, so swapping
     * two at the call site still compiles but wires the wrong view.
     */
    public UnpurchasedCourseSliderItemBinding(CardView root, Button buy, ImageView delete, TextView discountRange, View divider,
            ImageView image, LinearLayout main, TextView mrp, TextView price, LinearLayout priceLayout, TextView title) {
        this.root = root;
        this.buy = buy;
        this.delete = delete;
        this.discountRange = discountRange;
        this.divider = divider;
        this.image = image;
        this.main = main;
        this.mrp = mrp;
        this.price = price;
        this.priceLayout = priceLayout;
        this.title = title;
    }

    public CardView getRoot() {
        return root;
    }
}
