/*
 * A ContentFragment for the course's items list, with its own pull listener.
 */
package fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The items of a course ("courseId"); pulling down reloads them. */
public class ItemListFragment extends ContentFragment {

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 17);
    }

    public void loadData() {
        // Reloads with the same course id and list type as the first load.
        refreshData();
    }

    @Override
    protected String listType() {
        return "items";
    }
}
