/*
 * Drives the main screen's drawer menu while signed in. Each test taps an item by its index in
 * menuList and checks the activity started, the toast, the fragment or the server post. Setup
 * stubs the config with REMOVE_DOWNLOAD_ON_LOGOUT set to 1 and a social link. It then clears the
 * AppConfig and LoginPrefs singletons, saves user 5, passes through SplashActivity to MainActivity
 * and opens the drawer. Because items are found by position, the tests depend on menu order: 0 and
 * 2 preferences, 1 notifications, 3 rate us, 4 and 7 messages, 5 share, 6 mail, 8 social, 9 close,
 * 10 config refresh, 11 referral, 12 logout.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.appx.core.activity.ApprovedTestimonialsActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.TestimonialActivity;
import com.google.gson.JsonObject;
import com.appx.core.activity.OTPAuthenticationActivity;
import com.appx.core.activity.PreferenceCategoryActivity;
import com.appx.core.activity.ReferralActivity;
import com.appx.core.activity.SplashActivity;
import com.appx.core.model.SignInModel;
import com.vkgupta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.course.ui.NotificationFragment;
import app.helpers.LoginPrefs;
import app.payment.AppConfig;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void signedInOnMain() throws Exception {
        server = server();
        server.put("get/config", Map.of("basic", Map.of("REMOVE_DOWNLOAD_ON_LOGOUT", "1"), "social_links", "https://social.example/vk"));
        // Clearing the singletons keeps any earlier test's config or login from reaching this one,
        // so the splash screen uses the stubbed config and the user saved below.
        AppConfig.INSTANCE.setConfig(null);
        LoginPrefs.instance = null;
        SignInModel user = new SignInModel();
        user.id = "5";
        user.token = "tk5";
        LoginPrefs.getInstance().saveSignIn(user);
        // With a saved sign-in, the splash screen starts the next screen, which is launched here
        // as the main screen.
        Intent next = nextStarted(launch(SplashActivity.class, null));
        main = launch(MainActivity.class, next);
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_main_menu));
        assertTrue(main.drawerDialog.isShowing());
    }

    /**
     * Taps the menu row at position item and returns the activity it started, or null if it
     * started none.
     */
    private Intent tap(int item) {
        ((LinearLayout) main.drawerDialog.findViewById(R.id.menuList)).getChildAt(item).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // start.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuModesOpenTheirScreens() {
        assertEquals(PreferenceCategoryActivity.class.getName(), tap(0).getComponent().getClassName());
        assertEquals(PreferenceCategoryActivity.class.getName(), tap(2).getComponent().getClassName());
        assertEquals(ReferralActivity.class.getName(), tap(11).getComponent().getClassName());
        Intent mail = tap(6);
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        Intent social = tap(8);
        assertEquals(Intent.ACTION_VIEW, social.getAction());
        assertEquals("https://social.example/vk", social.getDataString());
        tap(9);
        // Item 9 closes the drawer.
        assertFalse(main.drawerDialog.isShowing());
    }

    @Test
    public void notificationsShowWhatTheServerSent() throws Exception {
        server.put("get/notifications", List.of(Map.of("title", "Holiday", "message", "Closed on Monday")));
        tap(1);
        NotificationFragment fragment = (NotificationFragment) main.getSupportFragmentManager().findFragmentByTag("NotificationFragment");
        // The fragment is placed in R.id.content under the tag NotificationFragment.
        assertSame(fragment, main.getSupportFragmentManager().findFragmentById(R.id.content));
        waitFor(() -> fragment.list.getChildCount() == 1);
        // Each notification row shows its title and message on two lines of one TextView.
        assertEquals("Holiday\nClosed on Monday", ((TextView) fragment.list.getChildAt(0)).getText().toString());
    }

    @Test
    public void shareSendsTheTextAndMessagesAreAsWritten() {
        Intent chooser = tap(5);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // the first commit shares an empty text (its text was lost) and shows empty messages (modes 4, 7)
        assertEquals("", share.getStringExtra(Intent.EXTRA_TEXT));
        ShadowToast.reset();
        // The reset before each tap makes an empty latest toast come from that tap and not from an
        // earlier one.
        tap(4);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(7);
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateUsShowsApprovedTestimonialsRefusesAnEmptyReviewAndSendsTheRating() {
        server.put("get/testimonials", List.of(Map.of("name", "Ravi", "rating", "5", "review", "Clear notes")));
        TestimonialActivity rate = launch(TestimonialActivity.class, tap(3));
        RecyclerView list = rate.findViewById(R.id.list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Tapping a testimonial opens the approved testimonials screen, which shows name, rating
        // and review on separate lines.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ApprovedTestimonialsActivity shown = launch(ApprovedTestimonialsActivity.class, nextStarted(rate));
        assertEquals("Ravi\n5\nClear notes", shown.text.getText().toString());
        // The review is checked before the rating, each refusal with its own toast.
        rate.binding.submitButton.performClick();
        assertEquals("Please enter a review", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.binding.reviewInput).setText("Great teachers");
        rate.binding.submitButton.performClick();
        assertEquals("Please enter a rating", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.binding.ratingBar).setRating(3.5f);
        rate.binding.submitButton.performClick();
        waitFor(rate::isFinishing);
        JsonObject sent = server.get("post/testimonial").getAsJsonArray().get(0).getAsJsonObject();
        // userid is the saved user's id, 5, and a rating of 3.5 is sent as "3".
        assertEquals("5 3 Great teachers", sent.get("userid").getAsString() + " " + sent.get("rating").getAsString() + " " + sent.get("review").getAsString());
    }

    @Test
    public void noMailAppOrSocialLinkIsToldAndRefreshReloadsTheConfiguration() {
        // Robolectric now refuses to start intents that no activity resolves, so the mail tap
        // finds no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(6);
        assertEquals("No App Found", ShadowToast.getTextOfLatestToast());
        // Clearing the social links on the screen's settings makes the social tap show "No links
        // found".
        main.settings.social_links = null;
        tap(8);
        assertEquals("No links found", ShadowToast.getTextOfLatestToast());
        server.put("get/config", Map.of("basic", Map.of("REMOVE_DOWNLOAD_ON_LOGOUT", "0")));
        tap(10);
        waitFor(() -> "0".equals(AppConfig.INSTANCE.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT()));
        // The refresh replaces the global config, and the screen's settings then point at that
        // same object.
        assertSame(AppConfig.INSTANCE.getConfig(), main.settings);
    }

    @Test
    public void logoutWipesTheUserAndTheLauncherAsksForSignInAgain() {
        // Logout starts the splash screen and finishes the main screen.
        Intent splash = tap(12);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", LoginPrefs.getInstance().getToken());
        // After logout the token is empty while isLoggedIn stays true. The relaunched splash
        // screen then sends the user to OTP sign-in.
        assertTrue(LoginPrefs.getInstance().isLoggedIn());
        Intent next = nextStarted(launch(SplashActivity.class, splash));
        assertEquals(OTPAuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }
}
