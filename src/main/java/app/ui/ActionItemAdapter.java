/*
 * Shows one text row per string. The row's action button hands that row's current string to the
 * consumer. The row itself gets an ActionClickListener built from the holder and kind 15. The list
 * is held rather than copied, so a caller that changes it must notify the adapter itself.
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

/** Rows whose tap acts as a tap on their action button. */
public final class ActionItemAdapter extends RecyclerView.Adapter<ActionItemAdapter.ViewHolder> {
    public final List<String> items;
    public final Consumer<String> action;

    public ActionItemAdapter(List<String> items, Consumer<String> action) {
        this.items = items;
        this.action = action;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final View actionView;

        public ViewHolder(View view) {
            super(view);
            actionView = view.findViewById(R.id.action_button);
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
        // The position is read when the button is tapped, not at bind time, so the string still
        // matches the row after items move without a rebind.
        holder.actionView.setOnClickListener(v -> action.accept(items.get(holder.getAdapterPosition())));
        holder.itemView.setOnClickListener(new ActionClickListener(holder, 15));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
