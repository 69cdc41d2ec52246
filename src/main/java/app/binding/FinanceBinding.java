/*
 * The constructor casts the given view to LinearLayout and finds the scroll view, the two lists
 * and the three sections by id. Any id missing from the layout leaves its field null, so code that
 * uses a field on a layout without that view gets null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

/** The finance screens: a scroll view, and on the market screen the index and commodity lists, the top gainers, losers and news. */
public final class FinanceBinding {
    public final LinearLayout root;
    public final NestedScrollView scrollView;
    public final RecyclerView indexesRecycler;
    public final RecyclerView commoditiesRecycler;
    public final LinearLayout gainers, losers, news;

    public FinanceBinding(View view) {
        this.root = (LinearLayout) view;
        this.scrollView = view.findViewById(R.id.scrollView);
        this.indexesRecycler = view.findViewById(R.id.indexesRecycler);
        this.commoditiesRecycler = view.findViewById(R.id.commoditiesRecycler);
        this.gainers = view.findViewById(R.id.gainers);
        this.losers = view.findViewById(R.id.losers);
        this.news = view.findViewById(R.id.news);
    }
}
