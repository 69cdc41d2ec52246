/*
 * Inflates the test-series search screen and finds its search bar, input, clear and search
 * buttons, refresh container and list once. The fragment that owns it reads the query from
 * searchInput and wires the buttons and the pull gesture through these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vkgupta.R;

/** Views of fragment_test_series_search. */
public final class TestSeriesSearchBinding {
    public final View root;
    public final View searchBar;
    public final EditText searchInput;
    public final View clearSearch;
    public final View searchButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final View list;

    public TestSeriesSearchBinding(View root) {
        this.root = root;
        this.searchBar = root.findViewById(R.id.searchBar);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.clearSearch = root.findViewById(R.id.clearSearch);
        this.searchButton = root.findViewById(R.id.searchButton);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.list = root.findViewById(R.id.list);
    }

    public static TestSeriesSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against the fragment's container without attaching, so the container supplies
        // layout parameters and the fragment system attaches the returned root.
        return new TestSeriesSearchBinding(inflater.inflate(R.layout.fragment_test_series_search, parent, false));
    }
}
