/*
 * Inflates activity_streaming without a parent and wraps the view with id playerControls in a
 * PlayerControlsBinding, built once in the private constructor so inflate is the only way in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.vkgupta.R;

/** Views of R.layout.activity_streaming: the player's controls. */
public final class ActivityNewStreamingBinding {
    public final View rootView;
    public final Object playerControls;

    private ActivityNewStreamingBinding(View root) {
        rootView = root;
        playerControls = new PlayerControlsBinding(root.findViewById(R.id.playerControls));
    }

    public static ActivityNewStreamingBinding inflate(LayoutInflater inflater) {
        return new ActivityNewStreamingBinding(inflater.inflate(R.layout.activity_streaming, null, false));
    }
}
