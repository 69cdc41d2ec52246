/*
 * Looks up the loading layout and the left and right icons inside a player-controls view that the
 * caller passes in. It inflates nothing and keeps no reference to that root.
 */
package databinding;

import android.view.View;

import com.vkgupta.R;

/** Views of player_controls. */
public final class PlayerControlsBinding {
    public final Object loadingLayout;
    public final Object leftIcon;
    public final Object rightIcon;

    public PlayerControlsBinding(View root) {
        this.loadingLayout = root.findViewById(R.id.loadingLayout);
        this.leftIcon = root.findViewById(R.id.leftIcon);
        this.rightIcon = root.findViewById(R.id.rightIcon);
    }
}
