/*
 * Shows exam categories in a RecyclerView. Each row loads the category logo as a circle with Glide
 * and shows the category name. onBindViewHolder installs the card's click listener with this
 * adapter and the bound item. The list and listener are stored as given, and the item count is
 * always the list's size.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickDispatcher;
import com.appx.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vkgupta.R;

import java.util.List;

public final class CourseCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and count, so changes to the list show up only after the adapter is
     * notified.
     */
    public final List<CourseCategoryItem> items;
    public final CourseCategoryListener listener;

    /**
     * Declares no methods. The adapter only stores the instance.
     */
    public interface CourseCategoryListener {
    }

    public CourseCategoryAdapter(List<CourseCategoryItem> items, CourseCategoryListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        CourseCategoryItem courseCategoryItem = this.items.get(position);

        // The logo is circle-cropped and shows app_logo while loading and when loading fails. It
        // is cached on disk in both its original and transformed forms.
        Glide.with(categoryHolder.itemView.getContext())
                .load(courseCategoryItem.getLogo())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.app_logo).error(R.drawable.app_logo)).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(categoryHolder.logo);

        categoryHolder.topicText.setText(courseCategoryItem.getExamCategory());
        // The whole card is the click target, and it is routed through ClickDispatcher kind 17.
        categoryHolder.topicCard.setOnClickListener(new ClickDispatcher(this, courseCategoryItem, 17));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_exam_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up the three views once per row, so later binds reuse them.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardView topicCard;
        public final TextView topicText;
        public final ImageView logo;

        public CategoryViewHolder(View view) {
            super(view);
            this.topicCard = (CardView) view.findViewById(R.id.topicrowcard);
            this.topicText = (TextView) view.findViewById(R.id.textviewtopic);
            this.logo = (ImageView) view.findViewById(R.id.logo);
        }
    }
}
