/*
 * Inflates player_download_buttons detached from any parent, then resolves a title and two
 * download text views under its root; the private constructor leaves inflate as the only entry
 * point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.ViewBinder;

import com.vkgupta.R;

/** Views of R.layout.player_download_buttons. */
public final class ActivityPlayerRecordYoutube2Binding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView downloadHighQuality;
    public final TextView downloadLowQuality;

    private ActivityPlayerRecordYoutube2Binding(View root) {
        // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
        rootView = (LinearLayout) root;
        title = ViewBinder.findChildViewById(root, R.id.title);
        downloadHighQuality = ViewBinder.findChildViewById(root, R.id.download_high_quality);
        downloadLowQuality = ViewBinder.findChildViewById(root, R.id.download_low_quality);
    }

    /**
     * Passing a null parent means the root's layout_ attributes are not applied until a caller
     * attaches the returned root to a parent.
     */
    public static ActivityPlayerRecordYoutube2Binding inflate(LayoutInflater inflater) {
        return new ActivityPlayerRecordYoutube2Binding(inflater.inflate(R.layout.player_download_buttons, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
