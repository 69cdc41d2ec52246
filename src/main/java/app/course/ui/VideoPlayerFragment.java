/*
 * Plays a class video in the YouTube player. onCreateView inflates the binding and starts the
 * player's initialization with this fragment as listener. On success a PlaybackEventForwarder is
 * attached and the video named by the videoId argument is cued; on failure the overlay is shown.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.VideoPlayerBinding;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/** A class video in the YouTube player (argument "videoId"); its overlay shows while the video does not play. */
public class VideoPlayerFragment extends Fragment implements YouTubePlayer.OnInitializedListener {
    public VideoPlayerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoPlayerBinding.inflate(inflater, container);
        binding.youtubePlayerView.initialize(null, this);
        return binding.rootView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setPlaybackEventListener(new PlaybackEventForwarder(this));
        // cueVideo loads the video without starting it; requireArguments throws if the fragment
        // has no arguments.
        player.cueVideo(requireArguments().getString("videoId"));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        binding.playerOverlay.setVisibility(View.VISIBLE);
    }
}
