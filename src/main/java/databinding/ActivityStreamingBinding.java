/*
 * Binds the player view, its container and a header inside activity_streaming; unlike the sibling
 * bindings its constructor is public, so it can also wrap a LinearLayout inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.vkgupta.R;

/** Views of activity_streaming. */
public final class ActivityStreamingBinding {
    public final LinearLayout root;
    public final PlayerView playerView;
    public final FrameLayout playerContainer;
    public final View headerLayout;

    public ActivityStreamingBinding(LinearLayout root) {
        this.root = root;
        // Plain findViewById returns null for an id that is not in this tree, so any of these
        // fields can be null.
        this.playerView = root.findViewById(R.id.player_view);
        this.playerContainer = root.findViewById(R.id.player_container);
        this.headerLayout = root.findViewById(R.id.header_layout);
    }

    public static ActivityStreamingBinding inflate(LayoutInflater inflater) {
        return new ActivityStreamingBinding((LinearLayout) inflater.inflate(R.layout.activity_streaming, null, false));
    }
}
