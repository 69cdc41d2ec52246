/*
 * Talks to the broadcast endpoints: it posts a new message, loads the broadcast list into LiveData
 * for observers, and fetches the list separately to report its total count.
 */
package com.appx.core.viewmodel;

import app.listeners.ListListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.BroadcastModel;
import com.appx.core.model.ApiResponse;

import java.util.List;

import app.listener.BroadcastCountListener;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The institute's broadcast messages on the server. */
public class BroadcastViewModel extends ViewModel {
    /**
     * Holds no value until the first load started by listenToBroadcast delivers one.
     */
    public final MutableLiveData<List<BroadcastModel>> broadcasts = new MutableLiveData<>();

    public void sendMessage(BroadcastModel model) {
        ApiService.get().sendBroadcast(model).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /** Loads the broadcasts into broadcasts. */
    public void listenToBroadcast() {
        ListListener.load(ApiService.get().getBroadcasts(), broadcasts::setValue);
    }

    /** Hands the number of broadcasts on the server to the listener. */
    public void getBroadcastCount(BroadcastCountListener listener) {
        // Uses the same getBroadcasts call as listenToBroadcast but keeps only the total field of
        // the reply.
        ApiService.get().getBroadcasts().enqueue(new Callback<ApiResponse<List<BroadcastModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<BroadcastModel>>> call, Response<ApiResponse<List<BroadcastModel>>> response) {
                // Retrofit gives a null body for an error status, and then the listener is never
                // called.
                if (response.body() != null) {
                    listener.onBroadcastCount(response.body().total);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<BroadcastModel>>> call, Throwable t) {
            }
        });
    }
}
