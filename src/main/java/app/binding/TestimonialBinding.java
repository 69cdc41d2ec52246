/*
 * Finds the testimonial screen's rating bar, review input and submit button under the inflated
 * root. They are typed as plain View, so callers cast each to the widget type they need, and the
 * root cast needs a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.vkgupta.R;

import app.view.ViewBinder;

/** The views of R.layout.activity_testimonial. */
public final class TestimonialBinding {
    public final LinearLayout root;
    public final View ratingBar, reviewInput, submitButton;

    public TestimonialBinding(View root) {
        this.root = (LinearLayout) root;
        this.ratingBar = ViewBinder.findChildViewById(root, R.id.rating_bar);
        this.reviewInput = ViewBinder.findChildViewById(root, R.id.review);
        this.submitButton = ViewBinder.findChildViewById(root, R.id.submit);
    }
}
