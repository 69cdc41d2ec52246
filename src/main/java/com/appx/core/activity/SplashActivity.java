/*
 * Requests the configuration once: on success with a body, its data goes into the AppConfig
 * singleton, and on any other outcome that data is not stored. Both callbacks then call openMain,
 * so the app moves on even when the server cannot be reached.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.ConfigurationResponse;
import com.vkgupta.R;

import app.helpers.LoginPrefs;
import app.network.ApiService;
import app.payment.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Launcher: loads the app configuration from the server, then opens MainActivity, or the OTP screen for a user not signed in. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ApiService.get().getConfiguration().enqueue(new Callback<ConfigurationResponse>() {
            @Override
            public void onResponse(Call<ConfigurationResponse> call, Response<ConfigurationResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    AppConfig.INSTANCE.setConfig(response.body().getData());
                }
                // Called outside the success check, so an error status or an empty body still
                // moves on.
                openMain();
            }

            @Override
            public void onFailure(Call<ConfigurationResponse> call, Throwable t) {
                openMain();
            }
        });
    }

    private void openMain() {
        // LoginPrefs.isLoggedIn() reads "islogin1", which is true until saveSignIn clears it: it means "sign-in needed".
        startActivity(new Intent(this, LoginPrefs.getInstance().isLoggedIn() ? OTPAuthenticationActivity.class : MainActivity.class));
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }
}
