/*
 * Builds a title list through TitleListFragment, asks TestSeriesViewModel for the live test
 * series, and shows each answer's titles in place of the previous ones. The ScreenCallbacks passed
 * to createList is the pull-to-refresh listener, while the first load is started directly in
 * onCreateView.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;

import java.util.List;

import app.listeners.ListListener;

/** The live test series; pulling down reloads them. */
public class LiveTestSeriesFragment extends TitleListFragment implements ListListener<TestSeriesModel> {
    public TestSeriesViewModel testSeriesViewModel;
    public ListListener<TestSeriesModel> liveTestListener = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 25));
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // createList has to run before this fetch because it sets adapter and swipeRefresh, which
        // showList uses.
        testSeriesViewModel.fetchLiveTestSeries(liveTestListener);
        return view;
    }

    @Override
    public void showList(List<TestSeriesModel> list) {
        showTitles(list, TestSeriesModel::getTitle);
    }
}
