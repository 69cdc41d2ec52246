/*
 * Builds and owns its Dialog in the constructor, installs itself as the adapter of the dialog's
 * list and wires Close, so creating one is enough to fill the dialog. Showing the dialog is left
 * to the caller. A picked row passes its current string to the consumer and then dismisses the
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

import java.util.List;

import app.binding.OptionItemBinding;
import app.click.ActionClickListener;
import app.click.SwitchClickListener;

/** A list to pick from in its own dialog: a picked row closes it, and so does Close. */
public final class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    public final Dialog dialog;
    public final List<String> items;
    public final Consumer<String> action;

    public DialogListAdapter(Context context, List<String> items, Consumer<String> action) {
        this.items = items;
        this.action = action;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_list);
        RecyclerView list = dialog.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Runs after items and action are assigned, so the list can bind rows straight away.
        list.setAdapter(this);
        dialog.findViewById(R.id.close).setOnClickListener(new ActionClickListener(this, 23));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;

        public ViewHolder(View view) {
            super(view);
            rowView = view;
            // A tap on the row's text picks the row.
            view.findViewById(R.id.title).setOnClickListener(new SwitchClickListener(new OptionItemBinding(view), 12));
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
        // The consumer runs before dismiss, so it sees the dialog still open. The position is read
        // at tap time, so a moved row passes its current string.
        holder.rowView.setOnClickListener(v -> {
            action.accept(items.get(holder.getAdapterPosition()));
            dialog.dismiss();
        });
        holder.itemView.findViewById(R.id.action_button).setOnClickListener(new ActionClickListener(holder, 24));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
