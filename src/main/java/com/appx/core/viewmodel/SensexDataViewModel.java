/*
 * Fills a MarketFragmentFinance with market data. Index values, top gainers, top losers and
 * trending news are each loaded separately, stored in the fragment's matching field, and followed
 * by a call to showMarkets. Because the four requests finish in any order, showMarkets runs once
 * per arrival and must cope with some fields still unset. Commodities go straight to
 * showCommodities instead, with null on an error status, a missing body or a failure.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.fragment.MarketFragmentFinance;
import com.appx.core.model.CommoditiesResponse;

import app.listeners.ListListener;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Market data from the server. */
public class SensexDataViewModel extends ViewModel {

    public void getSenNiftyData(MarketFragmentFinance fragment) {
        ListListener.load(ApiService.get().getSenNiftyData(), list -> {
            // The field is set before showMarkets so the redraw sees the new list alongside
            // whatever the other requests have already stored.
            fragment.senNiftyData = list;
            fragment.showMarkets();
        });
    }

    public void getTopGainers(MarketFragmentFinance fragment) {
        ListListener.load(ApiService.get().getTopGainers(), list -> {
            fragment.topGainers = list;
            fragment.showMarkets();
        });
    }

    public void getTopLoosers(MarketFragmentFinance fragment) {
        ListListener.load(ApiService.get().getTopLoosers(), list -> {
            fragment.topLoosers = list;
            fragment.showMarkets();
        });
    }

    public void getTrendingNews(MarketFragmentFinance fragment) {
        ListListener.load(ApiService.get().getTrendingNews(), list -> {
            fragment.trendingNews = list;
            fragment.showMarkets();
        });
    }

    public void getCommodities(MarketFragmentFinance fragment) {
        ApiService.get().getCommodities().enqueue(new Callback<CommoditiesResponse>() {
            @Override
            public void onResponse(Call<CommoditiesResponse> call, Response<CommoditiesResponse> response) {
                fragment.showCommodities(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<CommoditiesResponse> call, Throwable t) {
                fragment.showCommodities(null);
            }
        });
    }
}
