/*
 * Wraps a no-data block: bind stores the view and its no_data_text child. When that child is
 * missing, findViewById yields null and noDataText holds null.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import com.vkgupta.R;

/** The "no data" block of a list screen. */
public final class NoDataLayoutBinding {
    public final View root;
    public final TextView noDataText;

    public NoDataLayoutBinding(View root, TextView noDataText) {
        this.root = root;
        this.noDataText = noDataText;
    }

    public View getRoot() {
        return root;
    }

    public static NoDataLayoutBinding bind(View view) {
        return new NoDataLayoutBinding(view, view.findViewById(R.id.no_data_text));
    }
}
