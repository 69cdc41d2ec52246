/*
 * Loads the free classes into a FreeClassFragment and, for a chosen class, fetches its video link
 * and opens the player activity with it. Both callbacks check that the fragment is still added
 * before touching it, because an answer can arrive after the user has left the screen. Failures
 * and empty answers are dropped without telling the fragment.
 */
package com.appx.core.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.course.ui.FreeClassFragment;
import app.network.ApiService;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.FreeClassModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The free classes and the playable links of their videos. */
public class FreeClassViewModel extends AndroidViewModel {

    public FreeClassViewModel(@NonNull Application application) {
        super(application);
    }

    /** Fetches the free classes for the fragment's list. */
    public void fetchFreeClasses(FreeClassFragment fragment) {
        ApiService.get().getFreeClasses().enqueue(new Callback<ApiResponse<List<FreeClassModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<FreeClassModel>>> call, Response<ApiResponse<List<FreeClassModel>>> response) {
                // isAdded guards against calling into a detached fragment, whose views and context
                // are gone.
                if (response.body() != null && response.body().data != null && fragment.isAdded()) {
                    fragment.showFreeClasses(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<FreeClassModel>>> call, Throwable t) {
            }
        });
    }

    /** Fetches the playable link of a Vimeo class and plays it. */
    public void fetchVideoLinks(FreeClassFragment fragment, FreeClassModel model) {
        ApiService.get().getVideoLinks(model.id).enqueue(new Callback<ApiResponse<List<FreeClassModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<FreeClassModel>>> call, Response<ApiResponse<List<FreeClassModel>>> response) {
                // Only the first entry's file link is used; an empty list plays nothing.
                if (response.body() != null && response.body().data != null && !response.body().data.isEmpty()
                        && fragment.isAdded()) {
                    // requireContext would throw on a detached fragment, which the isAdded check
                    // above rules out. The link travels under the videoId extra and the class
                    // title under title.
                    fragment.startActivity(new Intent(fragment.requireContext(), YoutubePlayer2Activity.class)
                            .putExtra("videoId", response.body().data.get(0).getFile_link())
                            .putExtra("title", model.getTitle()));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<FreeClassModel>>> call, Throwable t) {
            }
        });
    }
}
