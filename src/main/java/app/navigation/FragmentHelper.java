package app.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Swaps a screen's fragment. */
public final class FragmentHelper {

    public static void replaceFragment(Activity activity, int containerId, Fragment fragment, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag).commit();
    }
}
