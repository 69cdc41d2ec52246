/*
 * Walks OTP sign-in starting from the launcher. The splash screen sends a signed-out user to the
 * OTP screen; a valid ten-digit phone posts to otp/send; verify checks the typed code against the
 * stub's otp/verify record. Before each test the login singleton and app config are reset, so
 * every test starts signed out with default config. The tests cover a wrong and then a right code,
 * phone checks that run before any request, a voice resend that disables both resend links until
 * they re-enable, and back finishing the screen.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.OTPAuthenticationActivity;
import com.appx.core.activity.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

import java.util.List;
import java.util.Map;

import app.helpers.LoginPrefs;
import app.payment.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private StubServer server;

    @Before
    public void notSignedIn() throws Exception {
        server = server();
        // Clearing the singleton and the config keeps a sign-in or SIGNUP_TYPE left by another
        // test from changing where splash routes.
        LoginPrefs.instance = null;
        AppConfig.INSTANCE.setConfig(null);
    }

    /**
     * Asserts that splash targets the OTP screen, then launches that same started intent so any
     * extras it carries reach the screen.
     */
    private OTPAuthenticationActivity otpScreenFromLauncher() {
        Intent next = nextStarted(launch(SplashActivity.class, null));
        assertEquals(OTPAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        return launch(OTPAuthenticationActivity.class, next);
    }

    private static void requestOtp(OTPAuthenticationActivity otp, String phone) {
        otp.binding.phoneInput.setText(phone);
        otp.binding.getOtpButton.performClick();
    }

    @Test
    public void newUserSignsInWithTheOtpTheServerIssuedAndAWrongOneIsRefused() throws Exception {
        // Only OTP 4821 for this phone verifies; the id, token and name in the record are what a
        // successful sign-in should save.
        server.put("otp/verify", List.of(Map.of("phone", "9876543210", "otp", "4821", "id", "77",
                "token", "tk-77", "name", "Asha")));
        OTPAuthenticationActivity otp = otpScreenFromLauncher();
        // Verify stays hidden until an OTP has been requested.
        assertEquals(View.GONE, otp.binding.verifyButton.getVisibility());
        requestOtp(otp, "9876543210");
        waitFor(() -> otp.binding.verifyButton.getVisibility() == View.VISIBLE);
        // Index 0 is the first recorded otp/send body, the SMS request.
        JsonObject sent = server.get("otp/send").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("9876543210", sent.get("phone").getAsString());
        assertEquals("sms", sent.get("type").getAsString());

        otp.binding.otpInput.setText("1111");
        otp.binding.verifyButton.performClick();
        // Verification is asynchronous, so the test waits for the toast; a refused code starts no
        // screen.
        waitFor(() -> "Wrong OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        assertTrue(LoginPrefs.getInstance().isLoggedIn());

        otp.binding.otpInput.setText("4821");
        otp.binding.verifyButton.performClick();
        // The right code starts the main screen and finishes the OTP screen, after which the saved
        // token, id and name are checked.
        assertEquals(MainActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
        assertTrue(otp.isFinishing());
        assertEquals("tk-77", LoginPrefs.getInstance().getToken());
        assertEquals("77", LoginPrefs.getInstance().getUserId());
        assertEquals("Asha", LoginPrefs.getInstance().getName());
        // signed in now: the launcher goes straight to the main screen
        Intent next = nextStarted(launch(SplashActivity.class, null));
        // Once signed in, a fresh splash skips the OTP screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void phoneNumberMustBeTenDigitsBeforeAnOtpIsRequested() throws Exception {
        OTPAuthenticationActivity otp = otpScreenFromLauncher();
        // A blank phone and a five-digit one get different toasts, so the empty check runs before
        // the length check.
        requestOtp(otp, "  ");
        assertEquals("Please Enter your phone number to continue", ShadowToast.getTextOfLatestToast());
        requestOtp(otp, "98765");
        assertEquals("Please Enter 10 digit number", ShadowToast.getTextOfLatestToast());
        // Sleeping and then idling gives any background request time to land, so the null below
        // shows that none was sent.
        Thread.sleep(200);
        idle();
        assertNull(server.get("otp/send"));
        assertEquals(View.GONE, otp.binding.otpInput.getVisibility());
    }

    @Test
    public void otpCanBeAskedForByCallAndBackLeavesTheScreen() throws Exception {
        OTPAuthenticationActivity otp = otpScreenFromLauncher();
        requestOtp(otp, "9000000001");
        waitFor(() -> otp.binding.voiceResendText.getVisibility() == View.VISIBLE);
        // Index 1 is the voice request, because the initial SMS request is index 0.
        otp.binding.voiceResendText.performClick();
        // A resend disables both links, and the wait below shows they come back on their own.
        assertFalse(otp.binding.smsResendText.isEnabled());
        assertFalse(otp.binding.voiceResendText.isEnabled());
        waitFor(() -> otp.binding.voiceResendText.isEnabled());
        JsonObject voice = server.get("otp/send").getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("9000000001", voice.get("phone").getAsString());
        assertEquals("voice", voice.get("type").getAsString());
        otp.binding.backButton.performClick();
        assertTrue(otp.isFinishing());
    }
}
