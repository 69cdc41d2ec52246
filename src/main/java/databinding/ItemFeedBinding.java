/*
 * Wraps one inflated feed card and finds its title, description and share views once, so a list
 * row can reach them without searching again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vkgupta.R;

/** Views of item_feed: the card, its title, description and share button. */
public final class ItemFeedBinding {
    public final CardView card;
    public final TextView title, description;
    public final View share;

    /**
     * Each lookup returns null if the card's layout has no view with that id.
     */
    public ItemFeedBinding(CardView card) {
        this.card = card;
        this.title = card.findViewById(R.id.feed_title);
        this.description = card.findViewById(R.id.feed_description);
        this.share = card.findViewById(R.id.share);
    }

    public static ItemFeedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller,
        // such as a list adapter, decides when the card is attached. The cast assumes item_feed's
        // root is a CardView.
        return new ItemFeedBinding((CardView) inflater.inflate(R.layout.item_feed, parent, false));
    }

    public CardView getRoot() {
        return card;
    }
}
