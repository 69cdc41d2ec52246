/*
 * Handles two buttons on OTPAuthenticationActivity: kind 0 goes back, and any other kind asks for
 * the OTP again as a voice call to the activity's phone number.
 */
package app.click;

import android.view.View;

import com.appx.core.activity.OTPAuthenticationActivity;

public final class OtpClickListener implements View.OnClickListener {
    public final int kind;
    public final OTPAuthenticationActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            default: {
                // Both resend options are disabled before the request, so neither can be tapped
                // again; this listener never enables them again.
                activity.binding.smsResendText.setEnabled(false);
                activity.binding.voiceResendText.setEnabled(false);
                activity.otpViewModel.resendOtp(activity.phoneNumber, "voice", activity);
                break;
            }
        }
    }

    public OtpClickListener(OTPAuthenticationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
