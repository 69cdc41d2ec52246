/*
 * Shows index cards in a RecyclerView, where a null entry in the list stands for a loading row.
 * getItemViewType maps null to type 1 and a model to type 0. onCreateViewHolder inflates either a
 * loading layout or a card. onBindViewHolder fills only cards, with the title, an optional value
 * line and an icon, and puts a click listener on the card. The list is public and starts empty, so
 * it is filled or replaced from outside the adapter.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SummaryCardBinding;
import app.callbacks.BaseListener;
import app.view.ViewBinder;
import app.widget.ViewHelper;
import kotlin.jvm.internal.Intrinsics;

import com.appx.core.model.IndexesModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

public final class IndexesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<IndexesModel> items;
    /**
     * The constructor rejects a null listener. The activity argument is not kept.
     */
    public final IndexesListener listener;
    
    public IndexesAdapter(Activity activity, IndexesListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items [a, null] give types 0 then 1, so the trailing null shows as a
        // loading row.
        return items.get(position)  == null ? 1 : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 gets a card holder. Type 1 and any other type both get a loading holder, so an
        // unexpected type still inflates item_loading.
        return viewType != 0 ? viewType != 1 ? new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) :
                new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) :
                new IndexViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.finance_item_indexes, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders carry no data, so only card holders are bound.
        if (holder instanceof IndexViewHolder) {
            IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
            IndexesModel data = items.get(position);
            // Throws if a card position holds a null model.
            Intrinsics.checkNotNull(data);

            // Bind data to the views
            SummaryCardBinding binding = indexViewHolder.binding;
            binding.titleView.setText(data.getTitle());
            // setText runs first on every bind, so the appended value never piles up on a recycled
            // card. For example, a title "A" with value "5" shows as "A" on one line and "5" on
            // the next.
            if (data.value != null) {
                binding.titleView.append("\n" + data.value);
            }
            binding.imageView.setImageResource(data.getIcon());

            // Set click listener
            binding.secondaryCard.setOnClickListener(new IndexCardClickListener(data, this, 12));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Callbacks for the screen that hosts the list. The adapter only stores this listener and
     * hands itself to each card's click listener.
     */
    public interface IndexesListener extends BaseListener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }
    public final class IndexViewHolder extends RecyclerView.ViewHolder {
        public final SummaryCardBinding binding;

        /**
         * The root must be a CardView. It fills both the root and the secondaryCard slot, so the
         * click listener covers the whole card. id holds the ID being looked up so the exception
         * names the missing view.
         */
        public IndexViewHolder(View view) {
            super(view);

            CardView root = (CardView) view;
            int id = R.id.icon;
            ImageView imageView = (ImageView) ViewBinder.findChildViewById(view, R.id.icon);

            if (imageView != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewBinder.findChildViewById(view, R.id.title);

                if (textView != null) {
                    binding = new SummaryCardBinding(root, root, imageView, textView);
                } else {
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }


    }
    /**
     * Loading rows show no model data; the view is only passed to ViewHelper.bind.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
            ViewHelper.bind(view);
        }
    }

}
