/*
 * Finds the two items, their images and the arrow once, when the row is created. It then gives the
 * first item, the second item and the whole row each a ViewClickListener, tagged 0, 1 and 2. Each
 * listener receives this holder, so it can reach the row's views.
 */
package app.payment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

/** A payment row of two items and an arrow: a tap on an item's area, or on the row, acts as a tap on its image or arrow. */
public final class PaymentViewHolder extends RecyclerView.ViewHolder {
    public final Item firstItem, secondItem;
    public final ImageView arrowIcon;

    public PaymentViewHolder(View itemView) {
        super(itemView);
        firstItem = new Item(itemView.findViewById(R.id.first_item), itemView.findViewById(R.id.first_image));
        secondItem = new Item(itemView.findViewById(R.id.second_item), itemView.findViewById(R.id.second_image));
        arrowIcon = itemView.findViewById(R.id.arrow_icon);
        firstItem.root.setOnClickListener(new ViewClickListener(this, 0));
        secondItem.root.setOnClickListener(new ViewClickListener(this, 1));
        itemView.setOnClickListener(new ViewClickListener(this, 2));
    }

    /**
     * Pairs an item's tappable area with its image.
     */
    public static final class Item {
        public final View root;
        public final ImageView image;

        Item(View root, ImageView image) {
            this.root = root;
            this.image = image;
        }
    }
}
