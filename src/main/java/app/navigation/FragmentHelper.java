/*
 * Both methods replace whatever fragment is in the container, and the commit runs later rather
 * than at once; only showFragment also puts the transaction on the back stack under the tag. The
 * Activity or Context passed in must be a FragmentActivity, or the cast throws. commit also throws
 * IllegalStateException if it is called after the activity has saved its state.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Swaps a screen's fragment. */
public final class FragmentHelper {

    public static void replaceFragment(Activity activity, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag).commit();
    }

    /** Shows the fragment over the screen's current one; Back returns to it. */
    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }
}
