/*
 * Looks up the OTP sign-in screen's views once from the inflated root. The screen can then wire
 * the phone and code inputs, the Get OTP and Verify buttons and the resend and sign-up texts
 * without searching the view tree again.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vkgupta.R;

import app.view.ViewBinder;

/** The views of R.layout.activity_otp_authentication. */
public final class OtpAuthenticationBinding {
    public final LinearLayout root;
    public final TextView backButton;
    public final EditText phoneInput;
    public final Button getOtpButton;
    public final EditText otpInput;
    public final Button verifyButton;
    public final TextView smsResendText;
    public final TextView voiceResendText;
    public final TextView signUpText;

    public OtpAuthenticationBinding(View root) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout, so
        // changing the root type in the XML means changing this field's type too.
        this.root = (LinearLayout) root;
        this.backButton = ViewBinder.findChildViewById(root, R.id.backButton);
        this.phoneInput = ViewBinder.findChildViewById(root, R.id.phoneInput);
        this.getOtpButton = ViewBinder.findChildViewById(root, R.id.getOtpButton);
        this.otpInput = ViewBinder.findChildViewById(root, R.id.otpInput);
        this.verifyButton = ViewBinder.findChildViewById(root, R.id.verifyButton);
        this.smsResendText = ViewBinder.findChildViewById(root, R.id.smsResendText);
        this.voiceResendText = ViewBinder.findChildViewById(root, R.id.voiceResendText);
        this.signUpText = ViewBinder.findChildViewById(root, R.id.signUpText);
    }
}
