/*
 * Binds each test series to an item_test_series row. Buy and Demo taps call the Listener directly,
 * with the series and with its id; Share goes to an ActionClickListener of kind 6 and the row tap
 * to a ClickDispatcher of kind 21, both given this adapter and the series. The list is kept by
 * reference, so callers that change it must notify the adapter.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.TestSeriesModel;
import com.vkgupta.R;

import java.util.List;

import app.click.ClickDispatcher;
import app.listener.PaymentListener;
import app.listeners.TestSeriesDataListener;
import app.listeners.TestSeriesListener;

/** Test series rows: a tap opens the series, Buy and Demo report to the screen, Share shares it. */
public class TestSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onBuyClicked(TestSeriesModel testSeries);

        void onTestSeriesSelected(TestSeriesModel testSeries);

        void onDemoClicked(String item);

        void shareDynamicLink(DynamicLinkModel model);

        void shareTestSeries(String title);

        void openTestSeries(String title);
    }

    /**
     * The caller's list, not a copy; counting and binding read it directly.
     */
    public final List<TestSeriesModel> list;
    /** The rows list free test series, shared as TestSeries links. */
    public final boolean dynamicLinkEnabled = true;
    public boolean isShareMode;
    /**
     * Not final and read when a tap happens, so a listener swapped later takes the taps of rows
     * already bound.
     */
    public Listener listener;
    private final TestSeriesListener testSeriesListener;

    public TestSeriesAdapter(List<TestSeriesModel> list, Listener listener, TestSeriesListener testSeriesListener,
            PaymentListener paymentListener, TestSeriesDataListener dataListener) {
        this.list = list;
        this.listener = listener;
        this.testSeriesListener = testSeriesListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one row type, so a bare anonymous holder is enough and views are found again on
        // each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_series, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestSeriesModel item = list.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.test_series_title)).setText(item.getTitle());
        // Listeners are reset on every bind, so a recycled row never acts on the series it showed
        // before.
        row.findViewById(R.id.test_series_buy).setOnClickListener(v -> listener.onBuyClicked(item));
        // Demo passes only the series id string, not the model.
        row.findViewById(R.id.test_series_demo).setOnClickListener(v -> listener.onDemoClicked(item.getId()));
        row.findViewById(R.id.btn_share).setOnClickListener(new ActionClickListener(this, item, 6));
        row.setOnClickListener(new ClickDispatcher(this, item, 21));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
