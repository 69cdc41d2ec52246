/*
 * Switches YoutubePlayer2Activity between its normal layout and a fullscreen player when the
 * YouTube player library reports a fullscreen change. Entering hides the inline player and the
 * page's other views, moves the library's fullscreen view into a container, hides the system bars
 * and action bar and forces landscape. Exiting undoes each step and returns to portrait. The
 * activity's isFullscreen flag tracks the current mode.
 */
package app.click;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OmrResultOverviewBinding;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * onExitFullscreen() and onEnterFullscreen() mirror each other. onEnterFullscreen() hides the player, title, details and list and shows the
 * container, and onExitFullscreen() reverses each step, so any change to one must be matched in the other.
 */
public final class YouTubeFullscreenListener implements FullscreenListener {
    /**
     * The activity whose binding, window, action bar and orientation are changed.
     */
    public final YoutubePlayer2Activity activity;

    // Leaves fullscreen: restores the regular layout, action bar and portrait orientation
    @Override
    public final void onExitFullscreen() {
        activity.isFullscreen = false;

        // binding is read again before each view; an unset binding throws
        // UninitializedPropertyAccessException and leaves the later steps undone, with
        // isFullscreen already false.
        OmrResultOverviewBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YouTubePlayerView) binding.youtubePlayerView).setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.titleText).setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.detailsLayout.setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding.fullscreenContainer).setVisibility(View.GONE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding.fullscreenContainer).removeAllViews();

        // SYSTEM_UI_FLAG_VISIBLE clears every system UI flag set on entry.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The action bar is optional; the null check skips it when the activity has none.
        if (activity.getSupportActionBar() != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.show();
        }
        // Portrait is forced, not restored, so an orientation the activity had before entering is
        // not brought back.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Enters fullscreen: shows the player's fullscreen view, hides system bars and action bar
    @Override
    public final void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
        // A null fullscreenView throws before any state changes.
        Intrinsics.checkNotNullParameter(fullscreenView, "fullscreenView");
        
        // Set before the binding checks, like in onExitFullscreen().
        activity.isFullscreen = true;

        OmrResultOverviewBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YouTubePlayerView) binding.youtubePlayerView).setVisibility(View.GONE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding.titleText).setVisibility(View.GONE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.detailsLayout.setVisibility(View.GONE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding.fullscreenContainer).setVisibility(View.VISIBLE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding.fullscreenContainer).addView(fullscreenView);

        // Must be undone by the SYSTEM_UI_FLAG_VISIBLE passed in onExitFullscreen().
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // With IMMERSIVE_STICKY, a swipe shows the bars for a moment and they hide again; the
        // action bar is hidden only if one exists.
        if (activity.getSupportActionBar() != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.hide();
        }
        // SENSOR_LANDSCAPE lets the sensor choose either landscape direction.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public YouTubeFullscreenListener(YoutubePlayer2Activity activity) {
        this.activity = activity;
    }
}
