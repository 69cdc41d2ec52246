/*
 * bind finds card_recycler under the given view and keeps both views. The private constructor
 * makes bind the only way to build one. A missing id leaves recycler null.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

/** The card slider: a horizontal list of banner cards. */
public final class CardSliderLayoutBinding {
    public final View root;
    public final RecyclerView recycler;

    private CardSliderLayoutBinding(View root, RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    public static CardSliderLayoutBinding bind(View view) {
        return new CardSliderLayoutBinding(view, view.findViewById(R.id.card_recycler));
    }
}
