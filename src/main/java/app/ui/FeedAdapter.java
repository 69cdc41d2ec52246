/*
 * Binds feed items into ItemFeedBinding rows, and null entries into a plain loading row, all from
 * one list. The card, the share button and the title each get a click listener, built around the
 * listener, the holder or the holder alone. feedList is the same list object as items, so adding
 * or removing through either name changes both.
 */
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

import app.click.ClickDispatcher;
import app.click.SwitchClickListener;
import app.helpers.AppUtils;
import app.listeners.FeedListener;
import databinding.ItemFeedBinding;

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
        // View type 1 marks a null entry, which is the loading row; view type 0 is a real item.
        return items.get(position) == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Real items use view binding; only the loading row is inflated directly.
            return new FeedViewHolder(ItemFeedBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedDataModel item = items.get(position);
        // A loading row has nothing to bind.
        if (item != null) {
            FeedViewHolder feedHolder = (FeedViewHolder) holder;
            feedHolder.binding.title.setText(item.getTitle());
            // The description as HTML; a long one folds after three lines behind its "View Full Description" link.
            TextView description = feedHolder.binding.description;
            // Clears any tag the reused view kept from an earlier item before the new text is set
            // and resized.
            description.setTag(null);
            // A blank description becomes an empty string; any other is trimmed before the HTML is
            // read.
            description.setText(AppUtils.fromHtml(AppUtils.isBlank(item.getDescription()) ? "" : item.getDescription().trim(), description));
            AppUtils.makeTextResizable(description, 3, "... View Full Description", true);
            // The card opens the post (ClickDispatcher kind 25), Share shares it (kind 26).
            feedHolder.binding.card.setOnClickListener(new ClickDispatcher(listener, item, 25));
            feedHolder.binding.share.setOnClickListener(new ClickDispatcher(feedHolder, item, 26));
        }
    }

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        public final ItemFeedBinding binding;

        public FeedViewHolder(ItemFeedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A tap on the title is a tap on the card.
            binding.title.setOnClickListener(new SwitchClickListener(this, 11));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
