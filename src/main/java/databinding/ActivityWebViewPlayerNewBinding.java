/*
 * Inflates activity_web_view_player_new and binds its title, two download text views, a WebView
 * and the player controls, all reached from the LinearLayout returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.view.ViewBinder;

import com.vkgupta.R;

/** Views of R.layout.activity_web_view_player_new. */
public final class ActivityWebViewPlayerNewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView downloadHighQuality;
    public final TextView downloadLowQuality;
    public final WebView webView;
    /**
     * Typed as PlayerControlsBinding rather than Object, so callers use it without a cast.
     */
    public final PlayerControlsBinding playerControls;

    private ActivityWebViewPlayerNewBinding(View root) {
        rootView = (LinearLayout) root;
        title = ViewBinder.findChildViewById(root, R.id.title);
        downloadHighQuality = ViewBinder.findChildViewById(root, R.id.download_high_quality);
        downloadLowQuality = ViewBinder.findChildViewById(root, R.id.download_low_quality);
        webView = ViewBinder.findChildViewById(root, R.id.webView);
        // Uses plain findViewById, so a missing playerControls id hands null to the
        // PlayerControlsBinding constructor; it is built last, after the ViewBinder lookups.
        playerControls = new PlayerControlsBinding(root.findViewById(R.id.playerControls));
    }

    public static ActivityWebViewPlayerNewBinding inflate(LayoutInflater inflater) {
        return new ActivityWebViewPlayerNewBinding(inflater.inflate(R.layout.activity_web_view_player_new, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
