/*
 * Holds the views of the subscription-folder course screen: the root layout, the course list, the
 * nested empty-state binding and an int variant. The caller hands in all four; this binding looks
 * nothing up itself.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.NoDataLayoutBinding;

/** The subscription-folder course list and its empty state. */
public final class FragmentSubscriptionFolderCoursesBinding {
    public final LinearLayout root;
    public final RecyclerView courses;
    public final NoDataLayoutBinding noDataLayout;
    public final int variant;

    public FragmentSubscriptionFolderCoursesBinding(LinearLayout root, RecyclerView courses, NoDataLayoutBinding noDataLayout, int variant) {
        this.root = root;
        this.courses = courses;
        this.noDataLayout = noDataLayout;
        this.variant = variant;
    }
}
