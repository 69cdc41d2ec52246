package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.appx.core.model.CourseModel;

import java.util.List;

/** A folder's courses: a tap reports the course (ClickDispatcher's default kind). */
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
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseModel item = items.get(position);
        ((TextView) holder.itemView).setText(item.getCourseName());
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 29));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
