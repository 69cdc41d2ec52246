package app.course.ui;

import com.google.android.youtube.player.YouTubePlayer;

import app.binding.VideoPlayerBinding;

/**
 * Forwards player events to the overlay: d0 and x show it, E3 hides it, and I2 and P4 do nothing.
 */
public final class PlaybackEventForwarder
    implements YouTubePlayer.PlaybackEventListener {

    public final VideoPlayerFragment fragment;

    @Override
    public void I2() {}

    @Override
    public void d0() {
        // fragment.binding is read on every event, so it must be set while the player reports
        // events.
        VideoPlayerBinding b = fragment.binding;
        b
            .playerOverlay
            .setVisibility(
                0
            );
    }

    @Override
    public void x() {
        VideoPlayerBinding b = fragment.binding;
        b
            .playerOverlay
            .setVisibility(
                0
            );
    }

    @Override
    public void E3() {
        VideoPlayerBinding b = fragment.binding;
        b
            .playerOverlay
            .setVisibility(
                8
            );
    }

    @Override
    public void P4() {}

    public PlaybackEventForwarder(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

}
