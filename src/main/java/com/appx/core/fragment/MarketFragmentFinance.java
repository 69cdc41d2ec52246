package com.appx.core.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appx.core.model.CommoditiesModel;
import com.appx.core.model.IndexesModel;
import com.appx.core.model.TopGainerX;
import com.appx.core.model.TopLooser;
import com.appx.core.model.TrendingNew;
import com.appx.core.viewmodel.SensexDataViewModel;
import com.vkgupta.R;

import java.util.List;

import app.binding.FinanceBinding;
import app.course.ui.MultiTargetAnimatorListener;
import app.ui.CommoditiesAdapter;
import app.ui.DispatchRunnable;
import app.ui.IndexesAdapter;

/** The markets tab: index cards and the commodity prices from the server. */
public class MarketFragmentFinance extends Fragment implements IndexesAdapter.IndexesListener {
    public static final int STATIC_ID = 0;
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
        binding = new FinanceBinding(inflater.inflate(R.layout.fragment_market_finance, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sensexDataViewModel = new ViewModelProvider(this).get(SensexDataViewModel.class);
        indexesAdapter = new IndexesAdapter(requireActivity(), this);
        String[] titles = getResources().getStringArray(R.array.market_indexes);
        for (String title : titles) {
            indexesAdapter.items.add(new IndexesModel(title, R.drawable.ic_index));
        }
        binding.indexesRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.indexesRecycler.setAdapter(indexesAdapter);
        commoditiesAdapter = new CommoditiesAdapter(requireActivity());
        binding.commoditiesRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.commoditiesRecycler.setAdapter(commoditiesAdapter);
        // a null entry is the loading row until the prices arrive
        commoditiesAdapter.commodities.add(null);
        sensexDataViewModel.getCommodities(this);
        binding.root.post(new DispatchRunnable(this, 6));
    }

    public void showCommodities(List<CommoditiesModel> list) {
        commoditiesAdapter.commodities.remove(null);
        if (list != null) {
            commoditiesAdapter.commodities.addAll(list);
        }
        commoditiesAdapter.notifyDataSetChanged();
    }

    /** Each index card scrolls the screen to the commodity prices. */
    private void scrollToCommodities() {
        ValueAnimator animator = ValueAnimator.ofInt(binding.scrollView.getScrollY(), binding.commoditiesRecycler.getTop());
        animator.addUpdateListener(new MultiTargetAnimatorListener(this, 1));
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
