/*
 * Fetches one page of either the general feed or a course's feed and reports the page, or an error
 * message, to the FeedListener. Paging is by offset, and each request asks for PAGE_SIZE items.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.FeedResponse;

import app.listeners.FeedListener;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Requests the feed pages from the server and hands them to the screen. */
public class FeedViewModel extends ViewModel {
    public static final int PAGE_SIZE = 20;

    public void getFeed(String courseId, FeedListener listener, boolean isGeneral, int offset, boolean folderCourse) {
        // When isGeneral is true, courseId and folderCourse are ignored; otherwise folderCourse is
        // sent as 1 or 0.
        Call<FeedResponse> call = isGeneral ? ApiService.get().getGeneralFeed(offset, PAGE_SIZE)
                : ApiService.get().getCourseFeed(courseId, folderCourse ? 1 : 0, offset, PAGE_SIZE);
        call.enqueue(new Callback<FeedResponse>() {
            @Override
            public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                // A non-2xx status, an empty body and null data are all reported as an error
                // carrying the HTTP status message.
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    listener.showFeed(response.body().data);
                } else {
                    listener.showError(response.message());
                }
            }

            @Override
            public void onFailure(Call<FeedResponse> call, Throwable t) {
                // String.valueOf turns a throwable without a message into the text "null" rather
                // than passing null to the listener.
                listener.showError(String.valueOf(t.getMessage()));
            }
        });
    }

    /** After the user changed the feed preferences the feed is asked for afresh. */
    public void getFeedOnPreferenceChanges(String courseId, FeedListener listener, boolean isGeneral, int offset, boolean folderCourse) {
        getFeed(courseId, listener, isGeneral, offset, folderCourse);
    }
}
