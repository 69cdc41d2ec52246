/*
 * Sends an item's id, type and title to the server and passes the returned model back, wrapped as
 * a one-item list.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.ApiResponse;

import java.util.Collections;

import app.listeners.ListListener;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the server for a share link to an item; the listener gets the item with its link. */
public class DynamicLinkViewModel extends ViewModel {

    public void generateDynamicLink(ListListener<DynamicLinkModel> listener, DynamicLinkModel model) {
        // The type goes over the wire as text produced by String.valueOf.
        ApiService.get().generateDynamicLink(model.id, String.valueOf(model.type), model.title).enqueue(new Callback<ApiResponse<DynamicLinkModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<DynamicLinkModel>> call, Response<ApiResponse<DynamicLinkModel>> response) {
                // The listener only hears of a reply that carries data. A missing body, null data
                // or a network failure leaves it uncalled, so a screen waiting on it gets no
                // callback.
                if (response.body() != null && response.body().data != null) {
                    // singletonList gives an immutable one-element list, so the listener must not
                    // add to it or remove from it.
                    listener.showList(Collections.singletonList(response.body().data));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<DynamicLinkModel>> call, Throwable t) {
            }
        });
    }
}
