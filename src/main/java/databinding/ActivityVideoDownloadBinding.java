/*
 * Inflates activity_video_download and gathers the title, player, download controls, progress,
 * status and offline-play button under one LinearLayout root. Most views come through ViewBinder,
 * but playerControls is located with findViewById and wrapped in a PlayerControlsBinding during
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.view.ViewBinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.vkgupta.R;

/** Views of R.layout.activity_video_download. */
public final class ActivityVideoDownloadBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final PlayerView playerView;
    /**
     * Declared as Object, so playerControls and both download fields must be cast before use; the
     * download fields here are not typed TextView as they are in the other download bindings.
     */
    public final Object playerControls;
    public final Object downloadHighQuality;
    public final Object downloadLowQuality;
    public final ProgressBar downloadProgress;
    public final TextView downloadStatus;
    public final Button playOffline;

    private ActivityVideoDownloadBinding(View root) {
        // Fails with ClassCastException unless the layout root is a LinearLayout.
        rootView = (LinearLayout) root;
        title = ViewBinder.findChildViewById(root, R.id.title);
        playerView = ViewBinder.findChildViewById(root, R.id.player_view);
        playerControls = new PlayerControlsBinding(root.findViewById(R.id.playerControls));
        downloadHighQuality = ViewBinder.findChildViewById(root, R.id.download_high_quality);
        downloadLowQuality = ViewBinder.findChildViewById(root, R.id.download_low_quality);
        downloadProgress = ViewBinder.findChildViewById(root, R.id.download_progress);
        downloadStatus = ViewBinder.findChildViewById(root, R.id.download_status);
        playOffline = ViewBinder.findChildViewById(root, R.id.play_offline);
    }

    public static ActivityVideoDownloadBinding inflate(LayoutInflater inflater) {
        return new ActivityVideoDownloadBinding(inflater.inflate(R.layout.activity_video_download, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
