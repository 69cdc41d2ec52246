/*
 * Shows a slider of marketing notifications for courses not yet bought, each with an image, title,
 * price block, buy button and delete button. The notification list is public and read by position,
 * and the item count follows its size. SliderViewHolder finds every child view once at creation
 * and fails at once if one is missing. bindItem, which this class supplies for
 * BaseRecyclerAdapter, fills that binding and attaches fresh buy and delete listeners for the
 * current notification. The MRP and price strings decide whether the price block is fully shown,
 * partly shown or hidden.
 */
package app.ui;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.view.ViewBinder;
import app.binding.UnpurchasedCourseSliderItemBinding;
import app.click.NotificationBuyListener;
import app.helpers.AppUtils;
import app.payment.AppConfig;
import com.appx.core.model.MarketingNotification;
import com.vkgupta.R;

import java.util.List;

public final class UnpurchasedCourseSliderAdapter extends BaseRecyclerAdapter {

    public final OnNotificationClickListener listener;
    public List<MarketingNotification> notifications;
    /**
     * Read once from AppConfig at construction, so later changes to that setting do not reach an
     * existing adapter.
     */
    public final boolean enabled;

    public interface OnNotificationClickListener {
        void onNotificationClick(MarketingNotification notification);
    }

    public UnpurchasedCourseSliderAdapter(
            OnNotificationClickListener listener,
            List<MarketingNotification> notifications
    ) {
        this.listener = listener;
        this.notifications = notifications;
        enabled = AppConfig.isUnpurchasedCourseSliderEnabled();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.unpurchased_course_slider_item_layout, parent, false)
        );
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderHolder = (SliderViewHolder) holder;
        MarketingNotification item = notifications.get(position);

        UnpurchasedCourseSliderItemBinding binding = sliderHolder.binding;

        AppUtils.loadImage(binding.getRoot().getContext(), binding.image, item.getImage());
        binding.title.setText(item.getTitle());

        // If either string is missing, the whole price block is hidden and the integer parsing
        // below is skipped, so empty values never reach parseInt.
        if (AppUtils.isNullOrEmpty(item.getMrp()) || AppUtils.isNullOrEmpty(item.getPrice())) {
            binding.priceLayout.setVisibility(View.GONE);
        } else {
            binding.priceLayout.setVisibility(View.VISIBLE);
            // the strike-through MRP and discount are only shown for a real, positive discount
            if ((Integer.parseInt(item.getMrp()) > Integer.parseInt(item.getPrice())) &&
                    (Integer.parseInt(item.getMrp()) > 0 && Integer.parseInt(item.getPrice()) > 0) &&
                    !item.getMrp().equals(item.getPrice())) {
                // Reached only for a real discount: MRP "999" with price "499" passes all three
                // tests and shows the struck-through MRP plus a discount text from
                // AppUtils.getDiscount. "499" against "499", or a zero price, fails and hides
                // both. Non-integer text throws NumberFormatException during the test.
                binding.mrp.setVisibility(View.VISIBLE);
                binding.discountRange.setVisibility(View.VISIBLE);

                binding.mrp.setText(AppUtils.formatPrice(item.getMrp()));
                // The strike-through flag is ORed into the existing paint flags, so the other
                // flags stay set.
                binding.mrp.setPaintFlags(binding.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.discountRange.setText(AppUtils.getDiscount(item.getMrp(), item.getPrice()));
            } else {
                // Hidden explicitly, because a recycled row may still show a previous item's MRP
                // and discount.
                binding.mrp.setVisibility(View.GONE);
                binding.discountRange.setVisibility(View.GONE);
            }
            // The price is written in both discount cases.
            binding.price.setText(AppUtils.formatPrice(item.getPrice()));
        }

        binding.buy.setText(AppConfig.getBuyButtonText());
        // The buy and delete listeners are rebuilt on every bind, so each one captures the
        // notification now shown at this position.
        binding.buy.setOnClickListener(new NotificationBuyListener(item, binding, this, 26));

        binding.delete.setOnClickListener(new ClickHandler(this, item, 4));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Binds unpurchased_course_slider_item_layout by looking up ten child views in order. id
     * tracks the current lookup, so the exception names the first missing view.
     */
    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final UnpurchasedCourseSliderItemBinding binding;

        public SliderViewHolder(View view) {
            super(view);
            int id = R.id.buy;
            Button buy = (Button) ViewBinder.findChildViewById(view, R.id.buy);
            if (buy != null) {
                id = R.id.delete;
                ImageView delete = (ImageView) ViewBinder.findChildViewById(view, R.id.delete);
                if (delete != null) {
                    id = R.id.discount_range;
                    TextView discountRange = (TextView) ViewBinder.findChildViewById(view, R.id.discount_range);
                    if (discountRange != null) {
                        id = R.id.divider;
                        View divider = ViewBinder.findChildViewById(view, R.id.divider);
                        if (divider != null) {
                            id = R.id.image;
                            ImageView image = (ImageView) ViewBinder.findChildViewById(view, R.id.image);
                            if (image != null) {
                                id = R.id.main;
                                LinearLayout main = (LinearLayout) ViewBinder.findChildViewById(view, R.id.main);
                                if (main != null) {
                                    id = R.id.mrp;
                                    TextView mrp = (TextView) ViewBinder.findChildViewById(view, R.id.mrp);
                                    if (mrp != null) {
                                        id = R.id.price;
                                        TextView price = (TextView) ViewBinder.findChildViewById(view, R.id.price);
                                        if (price != null) {
                                            id = R.id.price_layout;
                                            LinearLayout priceLayout =
                                                    (LinearLayout) ViewBinder.findChildViewById(view, R.id.price_layout);
                                            if (priceLayout != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewBinder.findChildViewById(view, R.id.title);
                                                if (title != null) {
                                                    // The root must be a CardView, or this cast throws
                                                    // ClassCastException.
                                                    binding = new UnpurchasedCourseSliderItemBinding((CardView) view,
                                                            buy, delete, discountRange, divider, image, main, mrp,
                                                            price, priceLayout, title);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the failing ID into a readable name for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
