package app.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.TestOmrAttemptModel;
import com.appx.core.model.TestOmrTestStatus;
import com.appx.core.model.TestPdfModel;

import java.util.ArrayList;
import java.util.List;

/** The PDFs and OMR tests of a test series, one title a row; a null item is the loader row. */
public final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public String purchaseStatus;
    public Listener listener;
    public List<TestPdfModel> items = new ArrayList<>();

    public interface Listener {
        boolean isOmrAttempted(TestPdfModel item);

        TestOmrAttemptModel getOmrAttempt(TestPdfModel item);

        void setOmrTestStatus(TestOmrTestStatus status);

        void showOmrResult(TestPdfModel item);

        void resumeOmrTest(TestPdfModel item);

        void startOmrTest(TestPdfModel item, boolean isFromResult);
    }

    public void addItems(List<TestPdfModel> list) {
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
        TestPdfModel item = items.get(position);
        ((TextView) holder.itemView).setText(item == null ? "" : item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
