/*
 * Inflates confirm_sheet with no parent, casts its root to LinearLayout and finds confirm_button
 * once by id. A missing id leaves confirmButton null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vkgupta.R;

/** The cart's checkout sheet: its confirm button. */
public final class CartSheetBinding {
    public final LinearLayout root;
    public final Button confirmButton;

    public CartSheetBinding(LinearLayout root) {
        this.root = root;
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static CartSheetBinding inflate(LayoutInflater inflater) {
        return new CartSheetBinding((LinearLayout) inflater.inflate(R.layout.confirm_sheet, null, false));
    }
}
