/*
 * Shows a list of strings; each row has a title, a tappable item_layout and an action button. A
 * tap on item_layout hands the row's string to the Consumer. The action button gets an
 * ActionClickListener built from the holder and kind 22.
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

/** Rows whose button acts as a tap on the whole row. */
public final class LayoutItemAdapter extends RecyclerView.Adapter<LayoutItemAdapter.ViewHolder> {
    /**
     * Read by position on each tap, so changing it without a notify can make a tapped row pick a
     * different string.
     */
    public final List<String> items;
    public final Consumer<String> action;

    public LayoutItemAdapter(List<String> items, Consumer<String> action) {
        this.items = items;
        this.action = action;
    }

    /**
     * Caches item_layout once per row, so binding does not search for it each time.
     */
    public static final class Binding {
        public final View itemLayout;

        public Binding(View root) {
            // item_action_row must contain this id; otherwise itemLayout is null and setting its
            // listener in bind throws.
            itemLayout = root.findViewById(R.id.item_layout);
        }
    }

    /**
     * A non-static inner class, so each holder stays tied to the adapter that created it.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public ViewHolder(View view) {
            super(view);
            binding = new Binding(view);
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
        // The position is read when the tap happens, not captured at bind time. That way the right
        // string is used after inserts or moves shift the row.
        holder.binding.itemLayout.setOnClickListener(v -> action.accept(items.get(holder.getAdapterPosition())));
        holder.itemView.findViewById(R.id.action_button).setOnClickListener(new ActionClickListener(holder, 22));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
