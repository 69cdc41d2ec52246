/*
 * Shows instructors as cards built with ItemViewBinding, each showing the instructor's name. The
 * list starts empty, and setData swaps in a new list and rebinds every row, so the adapter can be
 * attached before any data arrives. Each card's tap goes through a ClickDispatcher given the row's
 * binding, the instructor and kind 23.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.InstructorDataItem;

import app.click.ClickDispatcher;
import app.viewbinding.ItemViewBinding;

import java.util.ArrayList;
import java.util.List;

/** The course's instructors as faculty cards; a card opens the teacher's page. */
public final class InstructorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean compact;
    /**
     * Starts as an empty list, so getItemCount is 0 until setData is called.
     */
    public List<InstructorDataItem> items = new ArrayList<>();

    public InstructorAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    /**
     * Keeps the caller's list by reference instead of copying it. notifyDataSetChanged rebinds
     * every row because the old and new lists are never compared.
     */
    public void setData(List<InstructorDataItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        return new Holder(ItemViewBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a Holder.
        ItemViewBinding binding = ((Holder) holder).binding;
        InstructorDataItem item = items.get(position);
        binding.name.setText(item.name);
        // A tap on the card opens the teacher's page (ClickDispatcher kind 23).
        binding.rootView.setOnClickListener(new ClickDispatcher(binding, item, 23));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ItemViewBinding binding;

        /**
         * The holder's itemView is the binding's root, so both always refer to the same view.
         */
        public Holder(ItemViewBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
