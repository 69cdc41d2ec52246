/*
 * Lists the courses inside one folder, using the same item_folder card layout as the folder list.
 * It uses a plain anonymous ViewHolder because it keeps no view references. The title's listener
 * is attached once, when the row is created. The whole row's ClickDispatcher, carrying the
 * adapter, the course and kind 29, is replaced on every bind.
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

/** A folder's courses: a tap on a course's card, or on its name, reports the course (ClickDispatcher's default kind). */
public final class FolderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FolderItemListener {
        void onFolderItemClick(CourseModel item);
    }

    public final List<CourseModel> items;
    public final FolderItemListener listener;

    public FolderItemAdapter(List<CourseModel> items, FolderItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row root is cast to CardView below, so item_folder's root must be a CardView.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        // A tap on the course's name is a tap on its card.
        row.findViewById(R.id.title).setOnClickListener(new SwitchClickListener(new CardItemBinding((CardView) row), 20));
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike the folder list, no null entry is handled here: getCourseName on a null item
        // throws.
        CourseModel item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getCourseName());
        // Set on every bind so the listener carries the course now shown at this position.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 29));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
