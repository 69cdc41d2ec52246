/*
 * Requests an OTP for a phone number and verifies the code the user entered, reporting both
 * results back to the OTP activity.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.activity.OTPAuthenticationActivity;

import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sign-in by OTP: the server sends the OTP and checks it. */
public class OtpViewModel extends ViewModel {

    /** Asks for an OTP by "sms" or "voice"; the screen is told whether the server took it. */
    public void resendOtp(String phone, String type, OTPAuthenticationActivity listener) {
        ApiService.get().sendOtp(phone, type).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A non-2xx status counts as not sent, just like a network failure.
                listener.onOtpSent(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                listener.onOtpSent(false);
            }
        });
    }

    /** The screen gets the signed-in user, or null when the server refuses the OTP. */
    public void verifyOtp(String phone, String otp, OTPAuthenticationActivity listener) {
        // Takes the first user of the loaded list and ignores any others.
        SignUpViewModel.load(ApiService.get().verifyOtp(phone, otp),
                users -> listener.onOtpChecked(users.isEmpty() ? null : users.get(0)));
    }
}
