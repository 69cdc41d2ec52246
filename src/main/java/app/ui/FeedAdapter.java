package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.FeedDataModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.FeedListener;

/** Feed rows; a null item is the loading row shown while the next page loads. */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<FeedDataModel> items = new ArrayList<>();
    public final List<FeedDataModel> feedList = items;
    private final FeedListener listener;

    public FeedAdapter(FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_loading : R.layout.item_feed, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedDataModel item = items.get(position);
        if (item != null) {
            ((TextView) holder.itemView.findViewById(R.id.feed_title)).setText(item.getTitle());
            holder.itemView.setOnClickListener(v -> listener.onFeedItemClick(item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
