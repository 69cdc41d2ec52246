package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.appx.core.model.DoubtListDataModel;

import java.util.List;

/** Doubts: a tap reports the doubt (ClickDispatcher kind 22). */
public final class DoubtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onDoubtClick(DoubtListDataModel item);
    }

    public final List<DoubtListDataModel> items;
    public final Listener listener;

    public DoubtAdapter(List<DoubtListDataModel> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoubtListDataModel item = items.get(position);
        ((TextView) holder.itemView).setText(item.getDoubt());
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 22));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
