/*
 * Inflates book_selection_sheet and looks up the two choice buttons once by id. inflate casts the
 * root to LinearLayout, so another root type throws. Nothing checks the lookups, so a missing id
 * leaves a null button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vkgupta.R;

/** The sheet that asks whether to pay with the test pass. */
public final class BookSelectionBinding {
    public final LinearLayout root;
    public final Button withTestPass;
    public final Button withoutTestPass;

    public BookSelectionBinding(LinearLayout root) {
        this.root = root;
        this.withTestPass = root.findViewById(R.id.with_test_pass);
        this.withoutTestPass = root.findViewById(R.id.without_test_pass);
    }

    public static BookSelectionBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are ignored until the sheet is placed
        // in a container.
        return new BookSelectionBinding((LinearLayout) inflater.inflate(R.layout.book_selection_sheet, null, false));
    }
}
