/*
 * Shows store orders, one item_order_history row per order. Listeners are attached once per
 * holder. The button gets a SwitchClickListener with kind 9 holding the holder. The row gets one
 * with kind 19 holding a ClickableItemBinding of the row and its button. Binding writes nothing
 * per position, so rows show only what the layout itself provides.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.StoreOrderModel;
import com.vkgupta.R;

import java.util.List;

import app.binding.ClickableItemBinding;
import app.click.SwitchClickListener;

/** The student's store orders; each row's button runs the screen's order action. */
public final class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {
    public final List<StoreOrderModel> orders;
    /**
     * Kept on the adapter; the holder exposes the adapter through its outer field.
     */
    public final OrderAction orderAction;

    /** What a row's button does with its order. */
    public interface OrderAction {
        void onOrderAction(StoreOrderModel order);
    }

    public OrderHistoryAdapter(List<StoreOrderModel> orders, OrderAction orderAction) {
        this.orders = orders;
        this.orderAction = orderAction;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that holds only the holder a way back to this adapter, its orders and its
         * action.
         */
        public final OrderHistoryAdapter outer = OrderHistoryAdapter.this;
        public final Button actionButton;

        public ViewHolder(View view) {
            super(view);
            actionButton = view.findViewById(R.id.action_button);
            // Attached in the constructor, not in onBindViewHolder, so each holder keeps one
            // listener for its whole life.
            actionButton.setOnClickListener(new SwitchClickListener(this, 9));
            // A tap on the row is a tap on its button.
            view.setOnClickListener(new SwitchClickListener(new ClickableItemBinding(view, actionButton), 19));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false));
    }

    /**
     * Leaves the row unchanged; no order data is written into it here.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
