package com.appx.core.viewmodel;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.signup.CountryDataItem;
import com.appx.core.model.signup.District;
import com.appx.core.model.signup.ExtraFieldOption;
import com.appx.core.model.signup.State;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The sign-up forms' drop-down lists, from the server. */
public class SignUpViewModel extends ViewModel {

    public void getCountries(Consumer<List<CountryDataItem>> done) {
        load(ApiService.get().getCountries(), done);
    }

    public void getStates(Consumer<List<State>> done) {
        load(ApiService.get().getStates(), done);
    }

    public void getDistricts(String state, Consumer<List<District>> done) {
        load(ApiService.get().getDistricts(state), done);
    }

    public void getExtraFieldOptions(Consumer<List<ExtraFieldOption>> done) {
        load(ApiService.get().getExtraFieldOptions(), done);
    }

    /** Hands the answer's list to done, or an empty list when the request fails. */
    static <T> void load(Call<ApiResponse<List<T>>> call, Consumer<List<T>> done) {
        call.enqueue(new Callback<ApiResponse<List<T>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<T>>> call, Response<ApiResponse<List<T>>> response) {
                boolean ok = response.isSuccessful() && response.body() != null && response.body().data != null;
                done.accept(ok ? response.body().data : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<ApiResponse<List<T>>> call, Throwable t) {
                done.accept(new ArrayList<>());
            }
        });
    }
}
