/*
 * A ContentFragment screen with list type "records" that supplies its own pull-to-refresh
 * listener, a NavigationCallbacks on this fragment. loadData just runs ContentFragment's
 * refreshData.
 */
package fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The recordings of a course ("courseId"); pulling down reloads them. */
public class RecordListFragment extends ContentFragment {

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 15);
    }

    public void loadData() {
        refreshData();
    }

    @Override
    protected String listType() {
        return "records";
    }
}
