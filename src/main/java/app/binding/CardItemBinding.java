/*
 * Wraps a single CardView; getContainer returns that same view, so card and container are one
 * object.
 */
package app.binding;

import androidx.cardview.widget.CardView;

/** A card row: taps on its parts go to the card (its container). */
public final class CardItemBinding {
    public final CardView card;

    public CardItemBinding(CardView card) {
        this.card = card;
    }

    public CardView getContainer() {
        return card;
    }
}
