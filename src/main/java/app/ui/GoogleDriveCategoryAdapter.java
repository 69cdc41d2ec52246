package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.appx.core.model.CourseCategoryItem;

import java.util.List;

/** Google-Drive course categories: a tap opens the category (ClickDispatcher kind 20). */
public final class GoogleDriveCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Only GoogleDriveCategoryFragment is one; it opens the tapped category. */
    public interface GoogleDriveCategoryListener {
    }

    public final List<CourseCategoryItem> items;
    public final GoogleDriveCategoryListener listener;

    public GoogleDriveCategoryAdapter(List<CourseCategoryItem> items, GoogleDriveCategoryListener listener) {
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
        CourseCategoryItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.getExamCategory());
        holder.itemView.setOnClickListener(new ClickDispatcher(this, item, 20));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
