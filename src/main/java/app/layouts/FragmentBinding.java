/*
 * Holds the views of two different list layouts in one type, and the layout number records which
 * one was used. The constructor with a RelativeLayout root and a plain TextView goes with one
 * layout; the one with a LinearLayout root, NoDataBinding and NoNetworkBinding goes with the
 * other. The Object fields therefore hold different types depending on the layout, and callers
 * have to cast them to match it. getRoot and getRootLayout cast the same root, and each throws
 * ClassCastException when called for the other kind of root.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.empty.NoDataBinding;
import app.offline.NoNetworkBinding;

/** Views of a list screen: the feed (layout 7) and the free test series (layout 11). */
public class FragmentBinding {
    public final int layout;
    public final View root;
    public final Object noDataView;
    public final Object placeholderLayout;
    public final Object recycler;
    public final Object swipeRefresh;

    public FragmentBinding(RelativeLayout root, TextView noDataView, LinearLayout placeholderLayout,
            RecyclerView recycler, SwipeRefreshLayout swipeRefresh, int layout) {
        this.layout = layout;
        this.root = root;
        this.noDataView = noDataView;
        this.placeholderLayout = placeholderLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    public FragmentBinding(LinearLayout root, NoDataBinding noDataView, NoNetworkBinding placeholderLayout,
            RecyclerView recycler, SwipeRefreshLayout swipeRefresh, int layout) {
        this.layout = layout;
        this.root = root;
        this.noDataView = noDataView;
        this.placeholderLayout = placeholderLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    public LinearLayout getRoot() {
        return (LinearLayout) root;
    }

    public RelativeLayout getRootLayout() {
        return (RelativeLayout) root;
    }
}
