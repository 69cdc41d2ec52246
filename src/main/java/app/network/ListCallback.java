package app.network;

import com.appx.core.model.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import app.listener.ListListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a list answer to its listener; a failed request or an empty answer hands an empty list. */
public final class ListCallback<T> implements Callback<ApiResponse<List<T>>> {
    private final ListListener<T> listener;

    public ListCallback(ListListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ApiResponse<List<T>>> call, Response<ApiResponse<List<T>>> response) {
        ApiResponse<List<T>> body = response.body();
        listener.onList(body != null && body.data != null ? body.data : new ArrayList<>());
    }

    @Override
    public void onFailure(Call<ApiResponse<List<T>>> call, Throwable t) {
        listener.onList(new ArrayList<>());
    }
}
