/*
 * Groups the two cards, image and title text of one card layout. Both constructors take the same
 * four views, with the CardView and ImageView arguments in a different order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class SummaryCardBinding {
    public final CardView cardContainer;
    public final ImageView imageView;
    public final CardView secondaryCard;
    public final TextView titleView;


    public SummaryCardBinding(CardView cardContainer, ImageView imageView, CardView secondaryCard, TextView titleView) {
        this.cardContainer = cardContainer;
        this.imageView = imageView;
        this.secondaryCard = secondaryCard;
        this.titleView = titleView;
    }

    /**
     * Makes the same assignments as the other constructor. Only the parameter order differs, which
     * lets a caller pass the two cards first.
     */
    public SummaryCardBinding(CardView cardContainer, CardView secondaryCard, ImageView imageView, TextView titleView) {
        this.cardContainer = cardContainer;
        this.secondaryCard = secondaryCard;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
