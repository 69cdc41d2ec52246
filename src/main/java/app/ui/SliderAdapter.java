/*
 * Shows slider images as cards in a RecyclerView built on BaseRecyclerAdapter. onCreateViewHolder
 * inflates one card layout per row, and bindItem loads the model's image into the card. bindItem
 * also puts a click listener on the whole card that carries the model and the adapter. The list is
 * kept as given and read on every bind and count. The auto-scroll flag is read once from AppConfig
 * when the adapter is built.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import app.click.ModelClickListener;
import app.common.CardImageBinding;
import app.helpers.AppUtils;
import app.view.ViewBinder;
import app.payment.AppConfig;

import com.appx.core.model.SliderModel;
import com.vkgupta.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SliderAdapter extends BaseRecyclerAdapter {
    /**
     * Public and non-final, so another list can be set later; both bindItem and getItemCount read
     * whatever list is current.
     */
    public List<? extends SliderModel> sliders;

    public final class SliderViewHolder extends RecyclerView.ViewHolder {
        public final CardImageBinding binding;

        /**
         * The root must be a CardView. id holds the ID being looked up so the exception reports the
         * missing view.
         */
        public SliderViewHolder(View itemView) {
            super(itemView);
            int id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBinder.findChildViewById(itemView, R.id.image_view);

            if (imageView != null) {
                // Only image_view is required. The root is cast to CardView, so a layout with a
                // different root type throws ClassCastException.
                binding = new CardImageBinding((CardView) itemView, imageView, 6);
            } else {
                String resourceName = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Read once in the constructor, so a later change in AppConfig does not affect an adapter that
     * already exists.
     */
    public final boolean autoScroll;

    // Constructor
    public SliderAdapter(List<? extends SliderModel> sliderList) {
        // A null list fails here rather than on the first count or bind.
        Intrinsics.checkNotNullParameter(sliderList, "sliderList");
        this.sliders = sliderList;
        this.autoScroll = AppConfig.isAutoScrollEnabled();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_type_slider_item_layout, parent, false);
        return new SliderViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        SliderViewHolder sliderViewHolder = (SliderViewHolder) holder;
        SliderModel sliderItem = sliders.get(position);
        CardImageBinding binding = sliderViewHolder.binding;

        Context context = binding.getRoot().getContext();
        AppUtils.loadImage(context, binding.imageView, sliderItem.getImage());

        // The listener goes on the card root, so a tap anywhere on the card triggers it, not only
        // a tap on the image.
        binding.getRoot().setOnClickListener(new ModelClickListener(sliderItem, binding, this, 17));
    }

    @Override
    public int getItemCount() {
        return sliders.size();
    }
}
