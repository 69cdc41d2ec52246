/*
 * Shows course folders as cards in a RecyclerView, with each row's title taken from the
 * CourseModel at its position. Taps are not handled here. Each card gets a ClickDispatcher built
 * from this adapter, the item and kind 28. Each title gets a SwitchClickListener with kind 24,
 * built once per holder. The items list belongs to the caller, and addItems appends to it in
 * place, so the caller and the adapter always work on the same list object.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.click.ClickDispatcher;
import app.click.SwitchClickListener;
import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import java.util.List;

/** Course folders (a null item is the loader row): a tap on a folder's card, or on its name, reports the folder (ClickDispatcher kind 28). */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {
    public interface FolderListener {
        void onFolderClick(CourseModel item);
    }

    /**
     * Held by reference, not copied, so addItems changes the caller's list as well.
     */
    public final List<CourseModel> items;
    public final FolderListener listener;

    public FolderAdapter(List<CourseModel> items, FolderListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Appends a page of folders and announces only the new range, so rows already shown are not
     * rebound. For example, with 10 items and a list of 5, start is 10 and positions 10 to 14 are
     * reported as inserted.
     */
    public void addItems(List<CourseModel> list) {
        // The size must be read before addAll, or the reported range would start past the new
        // rows.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBinding binding;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            // The root of item_folder must be a CardView, or this cast throws when the holder is
            // created.
            binding = new CardItemBinding((CardView) view);
            title = view.findViewById(R.id.title);
            // Attached once per holder, not on each bind; the listener is given the holder rather
            // than an item.
            title.setOnClickListener(new SwitchClickListener(this, 24));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseModel item = items.get(position);
        // A null item shows an empty title instead of throwing, yet its card still gets a
        // dispatcher that carries the null item.
        holder.title.setText(item == null ? "" : item.getCourseName());
        // Replaced on every bind because a recycled holder shows a different folder each time.
        holder.binding.card.setOnClickListener(new ClickDispatcher(this, item, 28));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
