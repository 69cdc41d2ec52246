/*
 * Lists featured discounts by coupon code and hands the tapped model to
 * DiscountListener.onDiscountSelected. The list is kept as given, not copied, so the caller's
 * changes show only after a notify call. The row's root is cast to TextView, so
 * featured_discount_item must have a TextView root.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.FeaturedDiscountDataModel;
import com.vkgupta.R;

import java.util.List;

import listeners.DiscountListener;

/** The discount codes offered on the payment sheet; tapping one applies it. */
public class FeaturedDiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DiscountListener listener;
    public final List<FeaturedDiscountDataModel> discounts;

    public FeaturedDiscountAdapter(DiscountListener listener, List<FeaturedDiscountDataModel> discounts) {
        this.listener = listener;
        this.discounts = discounts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is created for each row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_discount_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeaturedDiscountDataModel discount = discounts.get(position);
        ((TextView) holder.itemView).setText(discount.getCouponCode());
        // Captures this row's model, so every bind replaces the listener of a recycled row.
        holder.itemView.setOnClickListener(v -> listener.onDiscountSelected(discount));
    }

    @Override
    public int getItemCount() {
        return discounts.size();
    }
}
