/*
 * Posts a testimonial and reports one boolean to the listener, which is true only for a successful
 * HTTP answer.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.ApiResponse;

import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends a user's testimonial to the server. */
public class TestimonialViewModel extends ViewModel {

    /**
     * The listener is called exactly once per post, on either path.
     */
    public interface Listener {
        void onTestimonialPosted(boolean posted);
    }

    public void postTestimonial(String userId, int rating, String review, Listener listener) {
        ApiService.get().postTestimonial(userId, rating, review).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // Here the listener receives the HTTP success flag, and a network failure below
                // gives false.
                listener.onTestimonialPosted(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                listener.onTestimonialPosted(false);
            }
        });
    }
}
