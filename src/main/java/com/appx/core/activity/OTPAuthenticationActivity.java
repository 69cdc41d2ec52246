/*
 * Signs in by phone in two stages. First the phone field and the Get OTP button are shown. The OTP
 * field, the verify button and the resend links appear only after the view model reports a sent
 * code through onOtpSent. phoneNumber is stored when a valid number is submitted and is reused by
 * resend and verify. Buttons are disabled while a request runs, and onOtpSent re-enables them
 * whatever the outcome.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.SignInModel;
import com.appx.core.viewmodel.OtpViewModel;
import com.vkgupta.R;

import app.binding.OtpAuthenticationBinding;
import app.click.OtpClickListener;
import app.helpers.LoginPrefs;
import app.payment.AppConfig;

/** Sign-in: phone number, OTP sent by the server, OTP checked by the server, then MainActivity. */
public class OTPAuthenticationActivity extends AppCompatActivity {
    public OtpAuthenticationBinding binding;
    public OtpViewModel otpViewModel;
    /**
     * Null until a 10-character number passes the Get OTP checks.
     */
    public String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new OtpAuthenticationBinding(getLayoutInflater().inflate(R.layout.activity_otp_authentication, null));
        setContentView(binding.root);
        otpViewModel = new ViewModelProvider(this).get(OtpViewModel.class);
        // Hidden at first so the OTP stage can't be used before a code has been sent.
        showOtpViews(false);
        binding.backButton.setOnClickListener(new OtpClickListener(this, 0));
        binding.voiceResendText.setOnClickListener(new OtpClickListener(this, 1));
        // Both resend links are disabled so a second request can't start before onOtpSent answers.
        binding.smsResendText.setOnClickListener(v -> {
            binding.smsResendText.setEnabled(false);
            binding.voiceResendText.setEnabled(false);
            otpViewModel.resendOtp(phoneNumber, "sms", this);
        });
        binding.getOtpButton.setOnClickListener(v -> {
            String phone = binding.phoneInput.getText().toString().trim();
            if (phone.isEmpty()) {
                Toast.makeText(this, R.string.enter_phone, Toast.LENGTH_SHORT).show();
            } else if (phone.length() != 10) {
                Toast.makeText(this, R.string.enter_ten_digits, Toast.LENGTH_SHORT).show();
            } else {
                phoneNumber = phone;
                // Stays disabled until onOtpSent turns it back on.
                binding.getOtpButton.setEnabled(false);
                otpViewModel.resendOtp(phone, "sms", this);
            }
        });
        // Sends the stored number, not the phone field's current text, together with the trimmed
        // code.
        binding.verifyButton.setOnClickListener(v ->
                otpViewModel.verifyOtp(phoneNumber, binding.otpInput.getText().toString().trim(), this));
        binding.signUpText.setOnClickListener(v -> startActivity(new Intent(this, signUpScreen())));
    }

    /** The sign-up form the configuration asks for. */
    private Class<?> signUpScreen() {
        // SIGNUP_TYPE is read only once the config has loaded; before that the type is null.
        String type = AppConfig.INSTANCE.isConfigLoaded() ? AppConfig.INSTANCE.getConfig().getBasic().getSIGNUP_TYPE() : null;
        if ("dropdown".equals(type)) {
            return NewOTPSignUpDropdownAcitivty.class;
        }
        // Any other value, null included, falls back to SignUpActivity.
        return "extra_fields".equals(type) ? SignUpWithDropdownExtraFieldsActivity.class : SignUpActivity.class;
    }

    private void showOtpViews(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.otpInput.setVisibility(visibility);
        binding.verifyButton.setVisibility(visibility);
        binding.smsResendText.setVisibility(visibility);
        binding.voiceResendText.setVisibility(visibility);
    }

    /**
     * Called with the send outcome. A failure leaves the OTP views as they were, so a failed
     * resend after a successful send keeps them on screen.
     */
    public void onOtpSent(boolean sent) {
        binding.getOtpButton.setEnabled(true);
        binding.smsResendText.setEnabled(true);
        binding.voiceResendText.setEnabled(true);
        if (sent) {
            showOtpViews(true);
        } else {
            Toast.makeText(this, "Could not send the OTP", Toast.LENGTH_SHORT).show();
        }
    }

    public void onOtpChecked(SignInModel user) {
        // A null user means the code was rejected; the screen stays open for another try.
        if (user == null) {
            Toast.makeText(this, R.string.wrong_otp, Toast.LENGTH_SHORT).show();
            return;
        }
        LoginPrefs.getInstance().saveSignIn(user);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the sign-in screen from the back stack.
        finish();
    }
}
