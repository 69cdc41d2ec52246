/*
 * Wraps a doubt row's card; card and rootView hold the same CardView, so either name reaches it.
 */
package app.binding;

import androidx.cardview.widget.CardView;

/** A row of a student's photo or video doubt. */
public final class VideoDoubtBinding {
    public final CardView card;
    public final CardView rootView;

    public VideoDoubtBinding(CardView card) {
        this.card = card;
        this.rootView = card;
    }
}
