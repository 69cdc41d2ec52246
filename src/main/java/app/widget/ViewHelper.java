/*
 * Binds a loading row: it finds progress_bar below the given root through ViewBinder and fails at
 * once when the bar is absent.
 */
package app.widget;

import android.view.View;
import android.widget.ProgressBar;

import com.vkgupta.R;

import app.view.ViewBinder;

/** The loading row (item_loading): a progress bar. */
public final class ViewHelper {
    public final View root;
    public final ProgressBar progressBar;

    private ViewHelper(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public static ViewHelper bind(View view) {
        ProgressBar progressBar = ViewBinder.findChildViewById(view, R.id.progress_bar);
        if (progressBar == null) {
            // bind never returns null; since the search skips the root itself, a root that is the
            // progress bar also throws here.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.progress_bar));
        }
        return new ViewHelper(view, progressBar);
    }
}
