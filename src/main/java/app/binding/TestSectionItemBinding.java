/*
 * Holds a test-section row's root, card and title, all found by the caller, plus a variant the
 * caller picks; getRoot exposes the root to whatever shows the row.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of element_test_section. */
public final class TestSectionItemBinding {
    public final LinearLayout root;
    public final LinearLayout card;
    public final TextView title;
    public final int variant;

    public TestSectionItemBinding(LinearLayout root, LinearLayout card, TextView title, int variant) {
        this.root = root;
        this.card = card;
        this.title = title;
        this.variant = variant;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
