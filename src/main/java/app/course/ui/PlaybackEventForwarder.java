/*
 * Keeps a VideoPlayerFragment's player overlay in step with YouTube playback, so the overlay
 * covers the player whenever playback is not running. It keeps the fragment it was built with and
 * reaches the overlay through that fragment's binding on each event, so the binding must exist
 * when events arrive.
 */
package app.course.ui;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Forwards player events to the overlay: onPaused and onStopped show it, onPlaying hides it, and
 * onBuffering and onSeekTo do nothing.
 */
public final class PlaybackEventForwarder
    implements YouTubePlayer.PlaybackEventListener {

    public final VideoPlayerFragment fragment;

    @Override
    public void onBuffering(boolean isBuffering) {}

    @Override
    public void onPaused() {
        fragment.binding
            .playerOverlay
            .setVisibility(
                View.VISIBLE
            );
    }

    @Override
    public void onStopped() {
        fragment.binding
            .playerOverlay
            .setVisibility(
                View.VISIBLE
            );
    }

    @Override
    public void onPlaying() {
        fragment.binding
            .playerOverlay
            .setVisibility(
                View.GONE
            );
    }

    @Override
    public void onSeekTo(int newPositionMillis) {}

    public PlaybackEventForwarder(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

}
