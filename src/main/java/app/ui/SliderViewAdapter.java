/*
 * Feeds the banners in list to the auto image slider: the count is the list size, each slide's
 * image is loaded into its holder by AppUtils.loadImage, and a tap opens the banner's URL with an
 * ACTION_VIEW intent started from the stored activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appx.core.model.SliderModel;
import com.vkgupta.R;

import java.util.List;

import app.helpers.AppUtils;

/** The slider's banners as slides; a tap opens the banner's link. */
public final class SliderViewAdapter extends com.smarteist.autoimageslider.SliderViewAdapter<SliderViewAdapter.Holder> {
    public final Activity activity;
    public final List<SliderModel> list;
    public final boolean firstLoad;

    public SliderViewAdapter(Activity activity, List<SliderModel> list, boolean firstLoad) {
        this.activity = activity;
        this.list = list;
        this.firstLoad = firstLoad;
    }

    public static final class Holder extends com.smarteist.autoimageslider.SliderViewAdapter.ViewHolder {
        public final ImageView imageView;

        /**
         * The inflated root is cast to ViewGroup before it arrives here, and image_view must sit
         * inside that layout.
         */
        Holder(ViewGroup itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        return new Holder((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.card_type_slider_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SliderModel slide = list.get(position);
        AppUtils.loadImage(activity, holder.imageView, slide.getImage());
        // The slide is captured on every bind, so a recycled holder opens the banner it shows now.
        holder.itemView.setOnClickListener(v -> {
            // A banner with a null or empty URL does nothing on tap.
            if (!AppUtils.isNullOrEmpty(slide.getUrl())) {
                // ACTION_VIEW lets the system pick the app that handles the parsed URI.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getUrl())));
            }
        });
    }
}
