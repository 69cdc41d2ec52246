/*
 * Inflates the study-material sheet and finds its title, price and discounted-price texts, image
 * and two buttons once. A caller fills them and wires the buttons through these fields, and shows
 * root as the sheet's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vkgupta.R;

/** The sheet that offers a course's study material. */
public final class StudyMaterialBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView discountPriceText;
    public final ImageView image;
    public final Button primaryButton;
    public final Button secondaryButton;

    public StudyMaterialBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.priceText = root.findViewById(R.id.price_text);
        this.discountPriceText = root.findViewById(R.id.discount_price_text);
        this.image = root.findViewById(R.id.image);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
    }

    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        // The cast assumes the layout's root is a LinearLayout. With no parent, the root's layout_
        // attributes are not applied at inflation.
        return new StudyMaterialBinding((LinearLayout) inflater.inflate(R.layout.study_material_sheet, null, false));
    }
}
