/*
 * Keeps only the card view it is given; nothing is inflated or looked up.
 */
package app.binding;

import androidx.cardview.widget.CardView;

/** A testimonial card. */
public final class CardBinding {
    public final CardView card;

    public CardBinding(CardView card) {
        this.card = card;
    }
}
