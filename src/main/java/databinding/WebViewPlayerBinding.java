/*
 * Inflates the web-view player screen and keeps its root, its WebView and a nested binding for the
 * player controls inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.vkgupta.R;

/** Views of activity_web_view_player. */
public final class WebViewPlayerBinding {
    public final View root;
    public final WebView webView;
    public final Object playerControls;

    public WebViewPlayerBinding(View root) {
        this.root = root;
        this.webView = root.findViewById(R.id.webView);
        // The controls get their own PlayerControlsBinding rooted at the playerControls view, so
        // their children are found within that view only.
        this.playerControls = new PlayerControlsBinding(root.findViewById(R.id.playerControls));
    }

    public static WebViewPlayerBinding inflate(LayoutInflater inflater) {
        return new WebViewPlayerBinding(inflater.inflate(R.layout.activity_web_view_player, null, false));
    }
}
