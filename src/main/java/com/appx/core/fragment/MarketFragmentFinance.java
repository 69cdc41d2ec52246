/*
 * Builds the markets tab in two phases. onViewCreated fills placeholder index cards from the
 * market_indexes array, shows a null loading row for commodities, asks the view model for
 * commodities and posts DispatchRunnable kind 6. Later, showMarkets redraws the index cards and
 * the gainer, loser and news lists from the public list fields, and showCommodities swaps the
 * loading row for prices. Every IndexesAdapter action animates a scroll to the commodities, and
 * FinanceMainHomeFragment reuses all of this, differing only in the animator listener kind.
 */
package com.appx.core.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appx.core.activity.TopGainerOrLooserActivity;
import com.appx.core.model.CommoditiesModel;
import com.appx.core.model.IndexesModel;
import com.appx.core.model.TopGainerX;
import com.appx.core.model.TopLooser;
import com.appx.core.model.TrendingNew;
import com.appx.core.viewmodel.SensexDataViewModel;
import com.vkgupta.R;

import java.util.List;
import java.util.function.Function;

import app.binding.FinanceBinding;
import app.course.ui.MultiTargetAnimatorListener;
import app.ui.CommoditiesAdapter;
import app.ui.DispatchRunnable;
import app.ui.IndexesAdapter;

/** The markets tab: index cards, commodity prices, top gainers and losers and news from the server. */
public class MarketFragmentFinance extends Fragment implements IndexesAdapter.IndexesListener {
    public FinanceBinding binding;
    /** The server's index values, top gainers, top losers and trending news (DispatchRunnable kind 6 loads them). */
    public List<IndexesModel> senNiftyData;
    public List<TopGainerX> topGainers;
    public List<TopLooser> topLoosers;
    public List<TrendingNew> trendingNews;
    public SensexDataViewModel sensexDataViewModel;
    public IndexesAdapter indexesAdapter;
    public CommoditiesAdapter commoditiesAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, which leaves attaching it to the container
        // to the fragment manager.
        binding = new FinanceBinding(inflater.inflate(R.layout.fragment_market_finance, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it outlives configuration changes but not
        // the fragment itself.
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        indexesAdapter = new IndexesAdapter(requireActivity(), this);
        String[] titles = getResources().getStringArray(R.array.market_indexes);
        // Each title becomes a card with the fixed icon and no value, so names show before any
        // data arrives.
        for (String title : titles) {
            indexesAdapter.items.add(new IndexesModel(title, R.drawable.ic_index));
        }
        // Index cards scroll sideways, while commodities use a vertical list.
        binding.indexesRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.indexesRecycler.setAdapter(indexesAdapter);
        commoditiesAdapter = new CommoditiesAdapter(requireActivity());
        binding.commoditiesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.commoditiesRecycler.setAdapter(commoditiesAdapter);
        // a null entry is the loading row until the prices arrive
        commoditiesAdapter.commodities.add(null);
        // The fragment is handed to the view model's commodities request.
        sensexDataViewModel.getCommodities(this);
        // Posting defers kind 6 to the root view's message queue on the main thread, after this
        // method has returned.
        binding.root.post(new DispatchRunnable(this, 6));
        // Child 0 of gainers and losers is the heading, and show keeps it, so these clicks survive
        // every redraw. The click setup also needs that child to exist.
        binding.gainers.getChildAt(0).setOnClickListener(v -> startActivity(new Intent(requireContext(), TopGainerOrLooserActivity.class).putExtra("type", "Top Gainers")));
        binding.losers.getChildAt(0).setOnClickListener(v -> startActivity(new Intent(requireContext(), TopGainerOrLooserActivity.class).putExtra("type", "Top Losers")));
    }

    /** Shows what the server has sent so far: the index cards with their values, the top gainers and losers, the news. */
    public void showMarkets() {
        // With no index data yet the placeholder cards stay; non-empty data replaces every card.
        if (senNiftyData != null && !senNiftyData.isEmpty()) {
            indexesAdapter.items.clear();
            for (IndexesModel m : senNiftyData) {
                // New cards copy only title and value and always get the fixed icon.
                IndexesModel card = new IndexesModel(m.title, R.drawable.ic_index);
                card.value = m.value;
                indexesAdapter.items.add(card);
            }
            indexesAdapter.notifyDataSetChanged();
        }
        // Gainers and losers are shown by name and news by title, one text row per item.
        show(binding.gainers, topGainers, m -> m.name);
        show(binding.losers, topLoosers, m -> m.name);
        show(binding.news, trendingNews, m -> m.title);
    }

    /** One row a name of the items sent so far, under the list's first child (its heading) where it has one. */
    private <T> void show(LinearLayout list, List<T> items, Function<T, String> name) {
        // news has no heading, so all its children are removed. For example, gainers with a
        // heading and 3 old rows has 4 children, and removeViews(1, 3) leaves only the heading
        // before the new rows are added.
        int keep = list == binding.news ? 0 : 1;
        list.removeViews(keep, list.getChildCount() - keep);
        // A null list draws no rows, so it still clears the old ones.
        for (T item : items == null ? List.<T>of() : items) {
            TextView row = new TextView(list.getContext());
            // A null name shows as an empty row, since TextView treats null text as empty.
            row.setText(name.apply(item));
            list.addView(row);
        }
    }

    public void showCommodities(List<CommoditiesModel> list) {
        // List.remove(Object) drops the first null, which is the loading row; once it is gone,
        // later calls remove nothing.
        commoditiesAdapter.commodities.remove(null);
        if (list != null) {
            // Items are appended, so a second call adds its list after the first one's.
            commoditiesAdapter.commodities.addAll(list);
        }
        // The adapter is notified even for a null list, so the loading row disappears either way.
        commoditiesAdapter.notifyDataSetChanged();
    }

    /** Each index card scrolls the screen to the commodity prices (the zone's home is kind 0, this screen kind 1). */
    private void scrollToCommodities() {
        // For example, scrollY 200 and a recycler top of 1200 give int values from 200 to 1200
        // over the animator's default 300 ms, each passed to the update listener.
        ValueAnimator animator = ValueAnimator.ofInt(binding.scrollView.getScrollY(), binding.commoditiesRecycler.getTop());
        animator.addUpdateListener(new MultiTargetAnimatorListener(this, this instanceof FinanceMainHomeFragment ? 0 : 1));
        animator.start();
    }

    @Override
    public void onFirstAction() {
        scrollToCommodities();
    }

    @Override
    public void onSecondAction() {
        scrollToCommodities();
    }

    @Override
    public void onThirdAction() {
        scrollToCommodities();
    }
}
