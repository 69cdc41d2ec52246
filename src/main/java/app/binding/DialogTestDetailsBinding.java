/*
 * Can be built two ways. bind wraps any view as rootView only, leaving root and confirmButton
 * null. inflate inflates dialog_test_details and chains to the public constructor, so rootView and
 * root are the same view, then finds confirm_button.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vkgupta.R;

/** Binding of the included test_textview layout of a quiz option row. */
public final class DialogTestDetailsBinding {
    public final View rootView;

    public DialogTestDetailsBinding(View rootView) {
        this.rootView = rootView;
    }

    /** The test-details dialog (dialog_test_details) with its confirm button. */
    public LinearLayout root;
    public Button confirmButton;

    private DialogTestDetailsBinding(LinearLayout root) {
        // Chaining is needed because rootView is final and only the public constructor sets it.
        this((View) root);
        this.root = root;
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static DialogTestDetailsBinding inflate(LayoutInflater inflater) {
        return new DialogTestDetailsBinding((LinearLayout) inflater.inflate(R.layout.dialog_test_details, null, false));
    }

    /**
     * Returns null for instances made by bind, since only inflate sets root.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogTestDetailsBinding bind(View rootView) {
        return new DialogTestDetailsBinding(rootView);
    }
}
