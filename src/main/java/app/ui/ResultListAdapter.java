/*
 * Binds a series' tests into a RecyclerView with two row types: a null entry becomes the loader
 * row and any other entry a test row. Rows are replaced wholesale by updateItems or appended page
 * by page by addItems. Each test row asks the TestTitleClickListener whether the test was
 * attempted and reads that attempt to pick the start button's label and whether re-attempt shows,
 * and every tap goes back to that listener. setup copies the series' is_paid into purchaseStatus
 * and returns the adapter, so it can be chained after construction.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClickableItemBinding;
import app.click.SwitchClickListener;
import app.helpers.AppUtils;
import app.listener.TestTitleClickListener;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestTitleModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

/** The tests or quizzes of a series; a null item is the loader row shown while a page is added. */
public final class ResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final TestTitleClickListener listener;
    public final TestSeriesModel testSeries;
    public final TestTitleAdapterListener adapterListener;
    /**
     * Starts empty and non-null; it may hold null entries, each drawn as a loader row.
     */
    public List<TestTitleModel> items = new ArrayList<>();
    public String purchaseStatus;
    public long serverTime;

    /** What the list asks of its screen. */
    public interface TestTitleAdapterListener {
        void refreshTestTitles();

        void markReloadPending();
    }

    /**
     * The Activity becomes the inflation context; the last argument is not kept.
     */
    public ResultListAdapter(Activity activity, TestTitleClickListener listener, TestSeriesModel testSeries,
            TestTitleAdapterListener adapterListener, Object unused) {
        this.context = activity;
        this.listener = listener;
        this.testSeries = testSeries;
        this.adapterListener = adapterListener;
    }

    public ResultListAdapter setup() {
        // Stays null until setup runs, because the constructor does not set it.
        purchaseStatus = testSeries.is_paid;
        return this;
    }

    public void updateItems(List<TestTitleModel> list) {
        // Copies the given entries into items, so later changes to the caller's list do not show;
        // the whole list is then redrawn.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItems(List<TestTitleModel> list) {
        int start = items.size();
        items.addAll(list);
        // Announces only the new range: with 10 rows and 5 new, positions 10 to 14 are inserted
        // and earlier rows are not rebound. An empty list inserts nothing.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a null (loader) entry and 0 a real test; onCreateViewHolder switches on the same
        // values.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The loader row binds nothing, so an anonymous holder around the inflated view is
            // enough.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.element_loader, parent, false)) { };
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.element_test_title, parent, false));
    }

    /** A test row; a tap on its title is a tap on its start button. */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ClickableItemBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = new ClickableItemBinding(view, view.findViewById(R.id.start_button));
            view.findViewById(R.id.title).setOnClickListener(new SwitchClickListener(this, 28));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestTitleModel model = items.get(position);
        // A loader row has no content to bind.
        if (model == null) {
            return;
        }
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.title)).setText(model.getTitle());
        // The attempt is fetched only when the listener reports the test attempted; otherwise null
        // stands for not started.
        TestPaperModel attempt = listener.isTestAttempted(model) ? listener.getTestAttempt(model) : null;
        TextView start = row.findViewById(R.id.start_button);
        // No attempt gives Start, a completed attempt View Result, and an unfinished one Resume.
        start.setText(attempt == null ? "Start" : attempt.isCompleted() ? "View Result" : "Resume");
        // Listeners are set on every bind because a recycled row still carries the previous test's
        // listeners; false here and true on the re-attempt button let the listener tell the two
        // taps apart.
        start.setOnClickListener(v -> listener.onTestTitleClicked(model, false));
        View result = row.findViewById(R.id.result_button);
        result.setOnClickListener(v -> listener.showTestDetailsDialog(model));
        View reattempt = row.findViewById(R.id.reattempt_button);
        // Re-attempt shows only after a completed attempt, and GONE also frees its space in the
        // row.
        reattempt.setVisibility(attempt != null && attempt.isCompleted() ? View.VISIBLE : View.GONE);
        reattempt.setOnClickListener(v -> listener.onTestTitleClicked(model, true));
        View pdf = row.findViewById(R.id.pdf_button);
        // The PDF button hides when the test's PDF URL is null or empty by AppUtils.isNullOrEmpty.
        pdf.setVisibility(AppUtils.isNullOrEmpty(model.getPdfUrl()) ? View.GONE : View.VISIBLE);
        pdf.setOnClickListener(new ActionClickListener(this, model, 8));
    }

    @Override
    public int getItemCount() {
        // Loader entries count too, since they are entries of items.
        return items.size();
    }
}
