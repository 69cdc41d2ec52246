/*
 * Holds a card and its image view, found by the caller, plus a variant the caller picks;
 * ModelClickListener uses getRoot to reach a context for starting a banner's link.
 */
package app.common;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/** A card that holds one image. */
public final class CardImageBinding {
    public final CardView root;
    public final ImageView imageView;
    public final int variant;

    public CardImageBinding(CardView root, ImageView imageView, int variant) {
        this.root = root;
        this.imageView = imageView;
        this.variant = variant;
    }

    public CardView getRoot() {
        return root;
    }
}
