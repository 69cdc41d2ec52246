/*
 * Wraps whichever of two layouts was inflated. The LinearLayout constructor looks up the up-sell
 * sheet's list, total and Buy button itself, while the RelativeLayout constructor takes the store
 * screen's views ready-made. Each constructor leaves the other layout's fields null, so code using
 * a field must know which layout it holds. The variant field tells them apart: 0 for the up-sell
 * sheet, and whatever the caller passes for the store.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

import offline.NoNetworkLayoutBinding;
import viewbinding.NoDataLayoutBinding;

/**
 * Holds one of two layouts: the up-sell sheet (the items offered with a course, the running total
 * and Buy) or the store screen (fragment_store, variant 9).
 */
public final class StoreFragmentBinding {
    public final int variant;
    public final ViewGroup root;
    public final RecyclerView recyclerView;
    public final TextView totalPriceText;
    public final Button buyButton;
    /**
     * Typed as Object, so a caller casts it to the binding type it expects before use; it is null
     * on the up-sell sheet.
     */
    public final Object noDataLayout;
    public final Object storeRecycler;

    public StoreFragmentBinding(LinearLayout root) {
        this.variant = 0;
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.totalPriceText = root.findViewById(R.id.total_price_text);
        this.buyButton = root.findViewById(R.id.buy_button);
        this.noDataLayout = null;
        this.storeRecycler = null;
    }

    public StoreFragmentBinding(RelativeLayout root, NoDataLayoutBinding noDataLayout, NoNetworkLayoutBinding noNetworkLayout, TextView storeHeading, RecyclerView storeRecycler, int variant) {
        this.variant = variant;
        this.root = root;
        this.recyclerView = null;
        this.totalPriceText = null;
        this.buyButton = null;
        this.noDataLayout = noDataLayout;
        this.storeRecycler = storeRecycler;
    }

    public static StoreFragmentBinding inflate(LayoutInflater inflater) {
        // Builds the up-sell sheet; the store layout comes only from the six-argument constructor.
        return new StoreFragmentBinding((LinearLayout) inflater.inflate(R.layout.upsell_sheet, null, false));
    }

    /** The up-sell sheet's main control: Buy. */
    public Button getPrimaryView() {
        // Null when this binding wraps the store layout, since only the up-sell constructor sets
        // buyButton; the same holds for getSecondaryView.
        return buyButton;
    }

    /** The up-sell sheet's running total. */
    public TextView getSecondaryView() {
        return totalPriceText;
    }

    public ViewGroup getRoot() {
        return root;
    }
}
