/*
 * Lists study-pass entries by name in a RecyclerView, appending pages through addItems; a null
 * entry becomes the loading row. Both row types use an anonymous holder and differ only in the
 * layout inflated, so the title view is looked up afresh on each bind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.MainActivity;
import com.appx.core.model.StudyPassDataModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

/** The study pass stack: one row per teacher's app; a null item is the loading row. */
public final class StudyPassTeachersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MainActivity activity;
    public final boolean compact;
    public final List<StudyPassDataModel> items = new ArrayList<>();

    public StudyPassTeachersAdapter(MainActivity activity, boolean compact) {
        this.activity = activity;
        this.compact = compact;
    }

    public void addItems(ArrayList<StudyPassDataModel> list) {
        // Announces only the new range: with 20 rows and 10 new, positions 20 to 29 are inserted.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the loading layout and any other type the instructor layout.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.item_loading : R.layout.item_instructor, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudyPassDataModel item = items.get(position);
        // A null entry keeps the loading layout untouched.
        if (item != null) {
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.name);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
