/*
 * Shows each CaModel's title in an action row. The row's button gets an ActionClickListener built
 * from the holder and kind 14. The holder's outer field leads that listener back to this adapter's
 * items and listener. Listener declares no methods, so the adapter itself never calls it.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CaModel;
import com.vkgupta.R;

import java.util.List;

import app.click.ActionClickListener;

/** Current-affairs items; each row's View button opens its PDF through the listener's screen. */
public final class CurrentAffairsAdapter extends RecyclerView.Adapter<CurrentAffairsAdapter.ViewHolder> {
    public final List<CaModel> items;
    public final Listener listener;

    /** The screen that shows the lists (CurrentAffairsFragment). */
    public interface Listener {
    }

    public CurrentAffairsAdapter(List<CaModel> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets a listener that holds only the holder reach the adapter's list and listener.
         */
        public final CurrentAffairsAdapter outer = CurrentAffairsAdapter.this;
        public final View viewButton;

        public ViewHolder(View view) {
            super(view);
            viewButton = view.findViewById(R.id.action_button);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_action_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position).getTitle());
        // Set on each bind, so a recycled holder's button gets a fresh listener for its new row.
        holder.viewButton.setOnClickListener(new ActionClickListener(holder, 14));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
