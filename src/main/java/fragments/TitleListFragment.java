/*
 * Base class of the list screens. createList inflates refresh_list, puts a string ArrayAdapter in
 * its ListView and sets the pull-to-refresh listener. showTitles refills that adapter from any
 * item type through a title function. Subclasses must call createList in onCreateView before any
 * answer reaches showTitles, since both fields are only set there.
 */
package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vkgupta.R;

import java.util.List;

/** The list screens that show one title per item under a pull-to-refresh (layout refresh_list). */
public abstract class TitleListFragment extends Fragment {
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    /** Builds the list and its pull-to-refresh, which runs onRefresh. */
    protected View createList(LayoutInflater inflater, ViewGroup container, SwipeRefreshLayout.OnRefreshListener onRefresh) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(onRefresh);
        return view;
    }

    /** Ends the refresh and shows the items' titles in place of the old ones. */
    protected <T> void showTitles(List<T> list, Function<T, String> title) {
        swipeRefresh.setRefreshing(false);
        // Clearing first makes every answer replace the list, and an empty answer leaves it empty.
        adapter.clear();
        for (T m : list) {
            adapter.add(title.apply(m));
        }
    }
}
