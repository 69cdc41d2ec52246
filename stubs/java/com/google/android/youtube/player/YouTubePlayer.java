// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar, not a registry package): the player's called members.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void setPlaybackEventListener(PlaybackEventListener listener);

    void cueVideo(String videoId);

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
