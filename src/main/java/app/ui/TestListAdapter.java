package app.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.TestSubjectiveModel;

import java.util.ArrayList;
import java.util.List;

/** The tests of a course, one title a row; a null item is the loader row. */
public final class TestListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public long serverTime;
    /** "0" while the course is not bought: its paid subjective tests can't be attempted. */
    public String purchaseStatus;
    public android.content.Context context;
    public Listener listener;
    public List<TestSubjectiveModel> items = new ArrayList<>();

    public interface Listener {
        void attemptTest(TestSubjectiveModel item);
    }

    public void addItems(List<TestSubjectiveModel> list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestSubjectiveModel item = items.get(position);
        ((TextView) holder.itemView).setText(item == null ? "" : item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
