package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.InstructorDataItem;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

/** The course's instructors by name. */
public final class InstructorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final boolean compact;
    public List<InstructorDataItem> items = new ArrayList<>();

    public InstructorAdapter(Context context, boolean compact) {
        this.context = context;
        this.compact = compact;
    }

    public void setData(List<InstructorDataItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_instructor, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position).name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
