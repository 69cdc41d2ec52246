/*
 * Fetches live and upcoming classes and recordings of past live classes, and always answers the
 * callback with a list. Failed requests, error statuses and missing data all become an empty list,
 * so callers never receive null. The static records factory builds that callback for record lists
 * and is shared with other view models, such as the folder one.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.callbacks.LiveClassCallback;
import app.callbacks.RecordsCallback;
import app.network.ApiService;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.ApiResponse;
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
                // An error status is treated like a missing body. For example, a 500 answer
                // reaches the callback as an empty list, not as an error.
                List<LiveVideoModel> data = response.isSuccessful() && response.body() != null ? response.body().data : null;
                callback.onLiveClasses(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(Call<LiveVideoResponse> call, Throwable t) {
                callback.onLiveClasses(new ArrayList<>());
            }
        });
    }

    /** Recordings of past live classes of a course's subject, from offset start. */
    public void getPreviousLiveVideos(String courseId, String subjectId, RecordsCallback callback, String start) {
        // start is passed on as the string the caller gives, without parsing.
        ApiService.get().getPreviousLiveVideos(courseId, subjectId, start).enqueue(records(callback));
    }

    /** Hands the records of an answer (none on failure) to the callback. */
    public static Callback<ApiResponse<List<AllRecordModel>>> records(RecordsCallback callback) {
        // Each call builds a fresh callback, one per request, which holds the caller's callback
        // until that request finishes.
        return new Callback<ApiResponse<List<AllRecordModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<AllRecordModel>>> call, Response<ApiResponse<List<AllRecordModel>>> response) {
                List<AllRecordModel> data = response.isSuccessful() && response.body() != null ? response.body().data : null;
                // An empty list here can mean either no records or a failed request; the callback
                // cannot tell the two apart.
                callback.onRecords(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(Call<ApiResponse<List<AllRecordModel>>> call, Throwable t) {
                callback.onRecords(new ArrayList<>());
            }
        };
    }
}
