/*
 * Shows a list of strings, one row each, and hands a tapped row's string to the Consumer. The row
 * and its action button have separate listeners: a row tap calls the consumer, while the button's
 * tap goes to an ActionClickListener given this holder and kind 27.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

import java.util.List;

import app.click.ActionClickListener;

/** Rows whose button selects the row. */
public final class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied, so the caller's later changes show once the adapter is
     * notified.
     */
    public final List<String> items;
    public final Consumer<String> action;

    public SelectableItemAdapter(List<String> items, Consumer<String> action) {
        this.items = items;
        this.action = action;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;

        public ViewHolder(View view) {
            super(view);
            rowView = view;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position));
        // The position is read at tap time, not at bind time, so a row that has moved since
        // binding reports the string it now shows.
        holder.rowView.setOnClickListener(v -> action.accept(items.get(holder.getAdapterPosition())));
        holder.itemView.findViewById(R.id.action_button).setOnClickListener(new ActionClickListener(holder, 27));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
