/*
 * Lists store products in a RecyclerView, with a null entry shown as the loading row of the next
 * page. Each product row shows the title and a price formatted through the store_price string. A
 * tap on the row starts BookOrderDetailActivity with a CustomOrderModel built for that product
 * under the extra "customOrder". The list is filled from outside and this class never notifies
 * changes itself.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.BookOrderDetailActivity;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.ProductDataItem;
import com.appx.core.model.PurchaseType;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.click.SwitchClickListener;
import listeners.ResultListener;
import listeners.StoreListener;

/** The store's products; a null item is the loading row of the next page. */
public final class StoreProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final StoreListener storeListener;
    public final ResultListener resultListener;
    /**
     * Final, so callers change its contents rather than replace it, then call a notify method
     * themselves.
     */
    public final List<ProductDataItem> items = new ArrayList<>();

    public StoreProductAdapter(Context context, StoreListener storeListener, ResultListener resultListener) {
        this.context = context;
        this.storeListener = storeListener;
        this.resultListener = resultListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 for the loading row and 0 for a product; onCreateViewHolder reads the same values.
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The loading row binds nothing, so a bare anonymous holder is enough.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)) {
            };
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_product, parent, false));
    }

    /** A product row; a tap on its price goes to the product card. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View productCard;

        public ViewHolder(View view) {
            super(view);
            productCard = view;
            view.findViewById(R.id.price).setOnClickListener(new SwitchClickListener(this, 26));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductDataItem item = items.get(position);
        // A null (loading) entry is left as inflated.
        if (item != null) {
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.title);
            ((TextView) holder.itemView.findViewById(R.id.price)).setText(context.getString(R.string.store_price, item.price));
            // The product card buys the product: its order's address form, then the payment sheet.
            CustomOrderModel order = new CustomOrderModel();
            // The order is built afresh on every bind, so it always matches the product now at
            // this position.
            order.item_id = item.id;
            // The Store purchase type's key marks the order as a store item.
            order.item_type = PurchaseType.Store.getKey();
            order.item_name = item.title;
            order.price = item.price;
            // The order travels as an intent extra, which the putExtra overload it compiles
            // against requires to be Serializable or Parcelable.
            holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, BookOrderDetailActivity.class).putExtra("customOrder", order)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
