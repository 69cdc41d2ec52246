/*
 * Shows a list of commodities in a RecyclerView, each row with a name, a last price and a signed
 * change whose colour and arrow follow its sign. The list lives in the public commodities field,
 * which its owner fills and changes. A null entry makes getItemViewType report type 1, so
 * onCreateViewHolder inflates a loading row for it instead of a commodity row. Commodity rows come
 * from CommoditiesViewHolder, which finds every child view once and fails at creation if one is
 * missing. onBindViewHolder then only writes data into that cached binding, using the activity to
 * resolve colours.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewBinder;
import app.binding.CommoditiesItemBinding;
import app.helpers.ContextColorProvider;
import app.helpers.CompatUtils;
import app.widget.ViewHelper;
import com.appx.core.model.CommoditiesModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

public final class CommoditiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only as the context that resolves the green, red and white change colours.
     */
    public Activity activity;
    /**
     * Starts empty and is read by position on every bind and type query. Callers change it and
     * must notify the adapter themselves, because no code in this class does.
     */
    public List<CommoditiesModel> commodities;

    public CommoditiesAdapter(Activity activity) {
        this.activity = activity;
        commodities = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders skip this block, so a null entry is never dereferenced.
        if (holder instanceof CommoditiesViewHolder) {
            CommoditiesViewHolder commoditiesViewHolder = (CommoditiesViewHolder) holder;

            CommoditiesModel commoditiesModel = commodities.get(position);

            CommoditiesItemBinding binding = commoditiesViewHolder.binding;

            ((TextView) binding.title).setText(commoditiesModel.getName());
            ((TextView) binding.lastPrice).setText(commoditiesModel.getLast_price().toString());

            // The change string is parsed as a double to choose one of three looks, and text that
            // is not a number throws NumberFormatException. For example, "1.25" shows as
            // CompatUtils.startWith('+') followed by the string, in green with the up arrow.
            // "-0.40" is shown as it is, in red with the down arrow. "0" or "-0.0" (neither above
            // nor below zero) shows in white with no arrow.
            if (Double.parseDouble(commoditiesModel.getChange()) > 0) {
                // Each branch sets both arrows, because holders are recycled and a row that
                // earlier showed the opposite arrow would otherwise keep it.
                binding.imgUp.setVisibility(View.VISIBLE);
                binding.imgDown.setVisibility(View.GONE);
                ((TextView) binding.change).setText(CompatUtils.startWith('+')
                            .append(commoditiesModel.getChange())
                            .toString());
                ((TextView) binding.change).setTextColor(ContextColorProvider.getColor(activity, R.color.green));
            } else if (Double.parseDouble(commoditiesModel.getChange()) < 0) {
                binding.imgDown.setVisibility(View.VISIBLE);
                binding.imgUp.setVisibility(View.GONE);
                ((TextView) binding.change).setText(commoditiesModel.getChange());
                ((TextView) binding.change).setTextColor(ContextColorProvider.getColor(activity, R.color.red));
            } else {
                binding.imgUp.setVisibility(View.GONE);
                binding.imgDown.setVisibility(View.GONE);
                ((TextView) binding.change).setText(commoditiesModel.getChange());
                ((TextView) binding.change).setTextColor(ContextColorProvider.getColor(activity, R.color.white));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 is a commodity row. Type 1 and any other value get a loading row, so an
        // unexpected type still yields a valid holder.
        switch (viewType) {
            case 0: {
                holder = new CommoditiesViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodities, parent, false));
                break;
            }
            case 1: {
                holder = new LoadingViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
                break;
            }
            default: {
                holder = new LoadingViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Loading placeholders count as items, so the size includes any null entries.
        return commodities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry stands for the loading row
        return commodities.get(position) == null ? 1 : 0;
    }

    /**
     * Builds the row binding by looking up each child view of item_commodities in a fixed order,
     * stopping at the first one that is missing.
     */
    public final class CommoditiesViewHolder extends RecyclerView.ViewHolder {
        public final CommoditiesItemBinding binding;

        public CommoditiesViewHolder(View view) {
            super(view);
            // id always holds the ID being looked up. When a lookup returns null and the nested
            // checks fall through, the exception below names exactly that view.
            int id = R.id.bseOrNse;
            TextView bseOrNse = (TextView) ViewBinder.findChildViewById(view, R.id.bseOrNse);
            if (bseOrNse != null) {
                // The inflated root must be a CardView, or this cast throws ClassCastException.
                // The root is passed to the binding in two argument positions.
                CardView card = (CardView) view;
                id = R.id.discount_range;
                TextView discountRange = (TextView) ViewBinder.findChildViewById(view, R.id.discount_range);
                if (discountRange != null) {
                    id = R.id.image;
                    ImageView image = (ImageView) ViewBinder.findChildViewById(view, R.id.image);
                    if (image != null) {
                        id = R.id.imgDown;
                        ImageView imgDown = (ImageView) ViewBinder.findChildViewById(view, R.id.imgDown);
                        if (imgDown != null) {
                            id = R.id.imgUp;
                            ImageView imgUp = (ImageView) ViewBinder.findChildViewById(view, R.id.imgUp);
                            if (imgUp != null) {
                                id = R.id.mrp;
                                TextView mrp = (TextView) ViewBinder.findChildViewById(view, R.id.mrp);
                                if (mrp != null) {
                                    id = R.id.price;
                                    // The price view must be present for the row to be accepted.
                                    if ((TextView) ViewBinder.findChildViewById(view, R.id.price) != null) {
                                        id = R.id.price_cvr;
                                        LinearLayout priceCvr =
                                                (LinearLayout) ViewBinder.findChildViewById(view, R.id.price_cvr);
                                        if (priceCvr != null) {
                                            id = R.id.price_layout;
                                            LinearLayout priceLayout =
                                                    (LinearLayout) ViewBinder.findChildViewById(view, R.id.price_layout);
                                            if (priceLayout != null) {
                                                id = R.id.stock_price;
                                                TextView stockPrice =
                                                        (TextView) ViewBinder.findChildViewById(view, R.id.stock_price);
                                                if (stockPrice != null) {
                                                    id = R.id.title;
                                                    TextView title =
                                                            (TextView) ViewBinder.findChildViewById(view, R.id.title);
                                                    if (title != null) {
                                                        id = R.id.up_or_down_title;
                                                        TextView upOrDownTitle = (TextView) ViewBinder.findChildViewById(view,
                                                                R.id.up_or_down_title);
                                                        if (upOrDownTitle != null) {
                                                            // Reached only when all twelve lookups succeeded.
                                                            // The early return skips the failure path below.
                                                            binding = new CommoditiesItemBinding(card, bseOrNse, card,
                                                                    discountRange, image, imgDown, imgUp, mrp, priceCvr,
                                                                    priceLayout, stockPrice, title, upOrDownTitle);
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
                }
            }
            // getResourceName turns the numeric ID into its package:type/name form, so the message
            // is readable.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            // Loading rows carry no data, so this holder binds its view once at creation and
            // onBindViewHolder never writes to it.
            ViewHelper.bind(view);
        }
    }
}
