package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewBinder;

import com.vkgupta.R;

/** Views of R.layout.activity_youtube_player2 (the YouTube player screen). */
public final class OmrResultOverviewBinding {
    public final LinearLayout rootView;
    public final Object youtubePlayerView;
    public final Object titleText;
    public final View detailsLayout;
    public final Object recyclerView;
    public final Object fullscreenContainer;

    public OmrResultOverviewBinding(LinearLayout rootView, View youtubePlayerView, View titleText, View detailsLayout,
            View recyclerView, View fullscreenContainer) {
        this.rootView = rootView;
        this.youtubePlayerView = youtubePlayerView;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.recyclerView = recyclerView;
        this.fullscreenContainer = fullscreenContainer;
    }

    public static OmrResultOverviewBinding inflateYoutubePlayer(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_youtube_player2, null, false);
        return new OmrResultOverviewBinding((LinearLayout) root, ViewBinder.findChildViewById(root, R.id.youtube_player_view),
                ViewBinder.findChildViewById(root, R.id.title), ViewBinder.findChildViewById(root, R.id.details_layout),
                ViewBinder.findChildViewById(root, R.id.recycler_view), ViewBinder.findChildViewById(root, R.id.fullscreen_container));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
