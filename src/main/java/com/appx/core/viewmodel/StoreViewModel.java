/*
 * Fetches store products and reports them to a StoreListener through one shared callback. That
 * callback always switches the loading state off and always delivers a list, which is empty on
 * failure.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.ProductResponse;

import java.util.ArrayList;

import app.network.ApiService;
import listeners.StoreListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The store's products from the server, a page at a time. */
public class StoreViewModel extends ViewModel {
    public static final int PAGE_SIZE = 10;

    /**
     * Only the first page switches the loading indicator on, but every answer switches it off, so
     * later pages load without showing it.
     */
    public void fetchProducts(StoreListener listener, int offset, boolean first) {
        if (first) {
            listener.onLoadingChanged(true);
        }
        // offset is passed through unchanged with a fixed page size of 10, so callers advance it
        // themselves, for example 0, 10, 20.
        ApiService.get().getProducts(offset, PAGE_SIZE).enqueue(answer(listener));
    }

    public void getNewBooks(StoreListener listener, String category, String subCategory) {
        listener.onLoadingChanged(true);
        ApiService.get().getNewBooks(category, subCategory).enqueue(answer(listener));
    }

    private static Callback<ProductResponse> answer(StoreListener listener) {
        return new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                listener.onLoadingChanged(false);
                listener.onProductsLoaded(response.isSuccessful() && response.body() != null
                        ? response.body().getData() : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
                listener.onLoadingChanged(false);
                listener.onProductsLoaded(new ArrayList<>());
            }
        };
    }
}
