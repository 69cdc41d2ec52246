/*
 * Looks up a view by id among a root's children and never matches the root itself.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

/** Finds a view of a binding's layout. */
public final class ViewBinder {
    public static final String KEY = "key";

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A plain View has no children to search.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child's findViewById searches that child and its descendants, and the first
            // child in order that holds the id wins.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The same lookup under the name the merged bindings use: null when the id is absent. */
    public static <T extends View> T requireView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
