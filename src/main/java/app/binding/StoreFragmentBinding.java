package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

/** The up-sell sheet: the items offered with a course, the running total and Buy. */
public final class StoreFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final TextView totalPriceText;
    public final Button buyButton;

    public StoreFragmentBinding(LinearLayout root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.totalPriceText = root.findViewById(R.id.total_price_text);
        this.buyButton = root.findViewById(R.id.buy_button);
    }

    public static StoreFragmentBinding inflate(LayoutInflater inflater) {
        return new StoreFragmentBinding((LinearLayout) inflater.inflate(R.layout.upsell_sheet, null, false));
    }
}
