/*
 * Base for single-title lists: subclasses supply title and may supply click, and this class
 * inflates the platform's simple_list_item_1, whose root TextView takes the title. Pages arrive
 * through addItems, which appends and announces only the new range.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Rows of one title each, appended page by page; a null item is the loader row and shows blank. */
public abstract class TitleRowsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> items = new ArrayList<>();

    public void addItems(List<T> list) {
        int start = items.size();
        items.addAll(list);
        // With 15 rows and 5 new, positions 15 to 19 are inserted and earlier rows are not
        // rebound.
        notifyItemRangeInserted(start, list.size());
    }

    /** The text of a row's item. */
    protected abstract String title(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies
        // on.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        ((TextView) holder.itemView).setText(item == null ? "" : title(item));
        // Set or cleared on every bind, so a recycled row now showing a loader loses its old tap;
        // title and click are never called with null.
        holder.itemView.setOnClickListener(item == null ? null : click(item));
    }

    /** What a tap on the item's row does; none unless the list says. */
    protected View.OnClickListener click(T item) {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
