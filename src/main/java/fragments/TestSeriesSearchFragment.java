/*
 * Pages through test series titles with an optional search box. A Pagination keeps the next
 * offset: every fetch passes pagination.offset and searchQuery, and showList advances the offset
 * by the number of items received. A new search resets the pagination so its first page replaces
 * the old list.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.helpers.AppUtils;
import app.helpers.Pagination;
import app.listeners.ListListener;
import databinding.TestSeriesSearchBinding;

/** Test series with a search box; pulling down empties the search and reloads from the first. */
public class TestSeriesSearchFragment extends Fragment implements ListListener<TestSeriesModel> {
    public TestSeriesSearchBinding binding;
    public Pagination pagination = new Pagination();
    public String searchQuery = "";
    public TestSeriesViewModel testSeriesViewModel;
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TestSeriesSearchBinding.inflate(inflater, container);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) binding.list).setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new com.google.firebase.components.ScreenCallbacks(this, 14));
        // The bar is hidden when AppUtils reports search as off, and the list still loads.
        binding.searchBar.setVisibility(AppUtils.isSearchEnabled() ? View.VISIBLE : View.GONE);
        // This only empties the text box; the results shown and searchQuery stay until the next
        // search.
        binding.clearSearch.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.searchButton.setOnClickListener(v -> {
            searchQuery = binding.searchInput.getText().toString();
            // reset() has to leave offset at 0 before the fetch, because showList clears the list
            // only when offset is 0.
            pagination.reset();
            testSeriesViewModel.fetchAllTestSeries(this, pagination.offset, searchQuery);
        });
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testSeriesViewModel.fetchAllTestSeries(this, pagination.offset, searchQuery);
        return binding.root;
    }

    @Override
    public void showList(List<TestSeriesModel> list) {
        binding.swipeRefresh.setRefreshing(false);
        // For example, a first answer of 20 items clears the list and sets offset to 20, and the
        // next page appends and moves it to 40. An empty page leaves offset unchanged.
        if (pagination.offset == 0) {
            adapter.clear();
        }
        pagination.offset += list.size();
        for (TestSeriesModel m : list) {
            adapter.add(m.getTitle());
        }
    }
}
