/*
 * Inflates activity_video_js_player under a FrameLayout root and looks up a progress bar, a
 * waiting text and a web player view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.view.ViewBinder;

import com.vkgupta.R;

/** Views of R.layout.activity_video_js_player. */
public final class ActivityVideoJsPlayerBinding {
    public final FrameLayout rootView;
    /**
     * All three views are held as Object, so callers cast them to the concrete widget type before
     * calling any view method.
     */
    public final Object progressBar;
    public final Object waitingText;
    public final Object webviewPlayerView;

    private ActivityVideoJsPlayerBinding(View root) {
        // This cast fails if the layout root is not a FrameLayout.
        rootView = (FrameLayout) root;
        progressBar = ViewBinder.findChildViewById(root, R.id.progress_bar);
        waitingText = ViewBinder.findChildViewById(root, R.id.waiting_text);
        webviewPlayerView = ViewBinder.findChildViewById(root, R.id.webview_player_view);
    }

    public static ActivityVideoJsPlayerBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoJsPlayerBinding(inflater.inflate(R.layout.activity_video_js_player, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
