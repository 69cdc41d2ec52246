package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.callbacks.LiveClassCallback;
import app.network.ApiService;

import com.appx.core.model.LiveVideoModel;
import com.appx.core.model.LiveVideoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Live and upcoming classes of a course from the server. */
public class LiveUpcomingViewModel extends ViewModel {

    public void getLiveAndUpcomingVideos(String courseId, LiveClassCallback callback) {
        ApiService.get().getLiveAndUpcoming(courseId).enqueue(new Callback<LiveVideoResponse>() {
            @Override
            public void onResponse(Call<LiveVideoResponse> call, Response<LiveVideoResponse> response) {
                List<LiveVideoModel> data = response.isSuccessful() && response.body() != null ? response.body().data : null;
                callback.onLiveClasses(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(Call<LiveVideoResponse> call, Throwable t) {
                callback.onLiveClasses(new ArrayList<>());
            }
        });
    }
}
