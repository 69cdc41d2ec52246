/*
 * The constructor takes the row's views but keeps only the root, the title, the stock price, the
 * two arrow images and the up-or-down title. Kept views are typed as View, so callers cast them to
 * set text or images.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** A commodity row: the stock price shows the last price and the up/down title the change. */
public final class CommoditiesItemBinding {
    public final CardView root;
    public final View title;
    public final View lastPrice;
    public final View imgUp;
    public final View imgDown;
    public final View change;

    public CommoditiesItemBinding(CardView root, TextView bseOrNse, CardView card, TextView discountRange, ImageView image, ImageView imgDown, ImageView imgUp, TextView mrp, LinearLayout priceCvr, LinearLayout priceLayout, TextView stockPrice, TextView title, TextView upOrDownTitle) {
        this.root = root;
        this.title = title;
        // stockPrice is kept under the name lastPrice.
        this.lastPrice = stockPrice;
        this.imgUp = imgUp;
        this.imgDown = imgDown;
        // upOrDownTitle is kept under the name change.
        this.change = upOrDownTitle;
    }
}
