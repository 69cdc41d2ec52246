package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.appx.core.model.CourseModel;

import java.util.List;

/** Course folders: a tap reports the folder (ClickDispatcher kind 28). */
public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FolderListener {
        void onFolderClick(CourseModel item);
    }

    public final List<CourseModel> items;
    public final FolderListener listener;

    public FolderAdapter(List<CourseModel> items, FolderListener listener) {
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
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 28));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
