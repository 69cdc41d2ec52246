/*
 * Signs in user 5, opens the referral screen and checks that it picks that user's code from the
 * stub's list and builds the share message from it. The test then copies the code, shares through
 * WhatsApp and shares through the system chooser. The WhatsApp path runs twice: with nothing
 * resolving it only toasts, and once the package manager resolves a view intent for the business
 * package, the share is started there.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.appx.core.activity.ReferralActivity;
import com.appx.core.model.SignInModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.helpers.LoginPrefs;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Test
    public void referralScreenShowsTheUsersCodeCopiesAndSharesIt() throws Exception {
        StubServer server = server();
        // Two records, with the other user's first, so the screen must match the signed-in id and
        // show VK5X rather than the first row.
        server.put("referral/code", List.of(Map.of("userid", "6", "referral_code", "OTHER6"),
                Map.of("userid", "5", "referral_code", "VK5X")));
        // Dropping the singleton makes getInstance build a fresh one, so a sign-in left by an
        // earlier test cannot leak in.
        LoginPrefs.instance = null;
        SignInModel user = new SignInModel();
        user.id = "5";
        LoginPrefs.getInstance().saveSignIn(user);
        // reached from the main menu's "Refer and earn"
        ReferralActivity referral = launch(ReferralActivity.class, new Intent().setClassName("com.vkgupta", ReferralActivity.class.getName()));
        // The code arrives asynchronously, so the test waits for it before reading the share
        // message.
        waitFor(() -> referral.binding.referralCode.getText().toString().equals("VK5X"));
        String message = "Join me on Coaching Classes with my referral code VK5X";
        assertEquals(message, referral.shareMessage);

        referral.binding.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService("clipboard");
        assertEquals("VK5X", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral Code Copied!", ShadowToast.getTextOfLatestToast());

        referral.binding.whatsappButton.performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        // With no app resolving the intent, the click only toasts and starts nothing.
        assertNull(shadowOf(referral).getNextStartedActivity());
        // only WhatsApp Business installed: the share goes there
        Intent business = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?text=" + message)).setPackage("com.whatsapp.w4b");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp.w4b";
        info.activityInfo.name = "Send";
        // The resolve info is registered for this exact intent (action, URI and package), so the
        // click's intent must match all three to be resolved.
        shadowOf(referral.getPackageManager()).addResolveInfoForIntent(business, info);
        referral.binding.whatsappButton.performClick();
        Intent sent = shadowOf(referral).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", sent.getPackage());
        assertEquals("https://api.whatsapp.com/send?text=" + message, sent.getDataString());

        referral.binding.shareButton.performClick();
        // The generic share wraps a text intent in a chooser, and the message is read from the
        // wrapped intent's text extra.
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(message, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
