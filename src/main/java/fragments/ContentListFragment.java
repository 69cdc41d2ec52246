/*
 * A ContentFragment for the course's content_list list, with its own pull listener.
 */
package fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The content list of a course ("courseId"); pulling down reloads them. */
public class ContentListFragment extends ContentFragment {

    @Override
    protected SwipeRefreshLayout.OnRefreshListener refreshListener() {
        return new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 16);
    }

    public void loadData() {
        // Reloads with the same course id and list type as the first load.
        refreshData();
    }

    @Override
    protected String listType() {
        return "content_list";
    }
}
