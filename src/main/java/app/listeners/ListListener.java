/*
 * A generic screen callback for a single list, plus a static load helper that enqueues a Retrofit
 * call and ends in exactly one showList call per request. A failure, a missing body and missing
 * data all become a new empty list, so the screen gets the same empty list for an error as for no
 * data.
 */
package app.listeners;

import com.appx.core.model.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A screen that shows a list the server sends. */
public interface ListListener<T> {
    void showList(List<T> list);

    /** Sends the request and hands the answer's list to the screen (empty when the server has none). */
    static <T> void load(Call<ApiResponse<List<T>>> call, ListListener<T> listener) {
        call.enqueue(new Callback<ApiResponse<List<T>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<T>>> call, Response<ApiResponse<List<T>>> response) {
                ApiResponse<List<T>> body = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status, so such an answer
                // also arrives here as an empty list.
                listener.showList(body == null || body.data == null ? new java.util.ArrayList<>() : body.data);
            }

            @Override
            public void onFailure(Call<ApiResponse<List<T>>> call, Throwable t) {
                listener.showList(new java.util.ArrayList<>());
            }
        });
    }
}
