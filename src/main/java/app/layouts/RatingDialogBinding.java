/*
 * The constructor looks up the rating bar and the submit button by id, once, inside the root, and
 * the root must be a LinearLayout or the cast fails.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vkgupta.R;

import app.view.ViewBinder;

/** The views of R.layout.dialog_rating. */
public final class RatingDialogBinding {
    public final LinearLayout root;
    public final View ratingBar, submitButton;

    public RatingDialogBinding(View root) {
        this.root = (LinearLayout) root;
        this.ratingBar = ViewBinder.findChildViewById(root, R.id.rating_bar);
        this.submitButton = ViewBinder.findChildViewById(root, R.id.submit);
    }

    public static RatingDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's XML layout parameters have nothing
        // to apply to until a dialog attaches the view.
        return new RatingDialogBinding(inflater.inflate(R.layout.dialog_rating, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
