/*
 * Loads the sign-up form's choice lists and submits the form. The four list getters hand their
 * service call to load, which runs it asynchronously and always answers the consumer with a list,
 * empty on any failure, so callers never receive null. signUp reads the name, email and phone from
 * the activity's views, posts them with the picked values, and on a usable answer stores the
 * sign-in and replaces the form with the main screen.
 */
package com.appx.core.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.lifecycle.ViewModel;

import com.appx.core.activity.MainActivity;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.SignInModel;
import com.appx.core.model.signup.CountryDataItem;
import com.appx.core.model.signup.District;
import com.appx.core.model.signup.ExtraFieldOption;
import com.appx.core.model.signup.State;

import java.util.ArrayList;
import java.util.List;

import com.vkgupta.R;

import app.helpers.LoginPrefs;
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

    /**
     * The state goes to the service exactly as given, so a null from pick is passed on unchanged.
     */
    public void getDistricts(String state, Consumer<List<District>> done) {
        load(ApiService.get().getDistricts(state), done);
    }

    public void getExtraFieldOptions(Consumer<List<ExtraFieldOption>> done) {
        load(ApiService.get().getExtraFieldOptions(), done);
    }

    /** The spinner's pick, or null while it shows its hint row. */
    public static String pick(Spinner spinner) {
        // Position 0 is taken to be the hint: for a spinner of [hint, "A", "B"], position 2
        // returns "B" and position 0 returns null. The cast assumes the adapter holds strings.
        return spinner.getSelectedItemPosition() > 0 ? (String) spinner.getSelectedItem() : null;
    }

    /** Posts the form's fields and picks; the answer signs the new user in, as the OTP screen does. */
    public void signUp(Activity form, String country, String state, String district, String extraField) {
        // The fields are read and trimmed when signUp is called, so leading or trailing spaces
        // typed by the user never reach the server.
        ApiService.get().signUp(text(form, R.id.nameInput), text(form, R.id.emailInput), text(form, R.id.phoneInput),
                country, state, district, extraField).enqueue(new Callback<ApiResponse<SignInModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<SignInModel>> call, Response<ApiResponse<SignInModel>> response) {
                // A server error, an empty body or a body without data is routed through onFailure
                // with a null throwable, so every unusable answer shows the same toast and the
                // form stays open.
                if (!response.isSuccessful() || response.body() == null || response.body().data == null) {
                    onFailure(call, null);
                    return;
                }
                // The sign-in is saved before MainActivity starts, and finish then removes the
                // form so going back does not return to it.
                LoginPrefs.getInstance().saveSignIn(response.body().data);
                form.startActivity(new Intent(form, MainActivity.class));
                form.finish();
            }

            @Override
            public void onFailure(Call<ApiResponse<SignInModel>> call, Throwable t) {
                Toast.makeText(form, "Could not sign up", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static String text(Activity form, int id) {
        // The view under id must be an EditText in the form's layout, because findViewById returns
        // null for an id that is not there.
        return ((EditText) form.findViewById(id)).getText().toString().trim();
    }

    /** Hands the answer's list to done, or an empty list when the request fails. */
    static <T> void load(Call<ApiResponse<List<T>>> call, Consumer<List<T>> done) {
        call.enqueue(new Callback<ApiResponse<List<T>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<T>>> call, Response<ApiResponse<List<T>>> response) {
                // The consumer is called exactly once per request, on either path, with either the
                // server's list or a new empty one.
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
