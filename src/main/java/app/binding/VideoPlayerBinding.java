/*
 * Inflates the video player fragment's layout and finds its YouTubePlayerView and the overlay view
 * on top of it; the private constructor leaves inflate as the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.view.ViewBinder;

import com.google.android.youtube.player.YouTubePlayerView;
import com.vkgupta.R;

/** Views of R.layout.fragment_video_player. */
public final class VideoPlayerBinding {
    public final FrameLayout rootView;
    public final YouTubePlayerView youtubePlayerView;
    public final View playerOverlay;

    private VideoPlayerBinding(View root) {
        rootView = (FrameLayout) root;
        youtubePlayerView = ViewBinder.findChildViewById(root, R.id.youtube_player_view);
        playerOverlay = ViewBinder.findChildViewById(root, R.id.player_overlay);
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent lends its layout params, while false leaves the view unattached, as a
        // fragment's onCreateView needs, since the fragment manager adds the returned view itself.
        return new VideoPlayerBinding(inflater.inflate(R.layout.fragment_video_player, parent, false));
    }
}
