/*
 * Checks the handover from splash to main for a signed-in user. The server's configuration is read
 * before main opens, main still opens when the server has none, and a BOTTOM_NAVIGATION value
 * decides the bottom bar and its first screen. Each test clears the cached configuration so the
 * splash loads it again from the stub server.
 */
package com.appx.core;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SplashActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.helpers.LoginPrefs;
import app.payment.AppConfig;

import com.appx.core.model.SignInModel;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashReadsConfigurationThenOpensMainWithBottomNavigation() throws Exception {
        server().put("get/config", Map.of("basic", Map.of("REMOVE_DOWNLOAD_ON_LOGOUT", "1")));
        AppConfig.INSTANCE.setConfig(null);
        signedIn();
        Intent next = nextStarted(launch(SplashActivity.class, null));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AppConfig.INSTANCE.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT());
        MainActivity main = launch(MainActivity.class, next);
        assertEquals(View.VISIBLE, main.bottomNavigationView.getVisibility());
        // With no BOTTOM_NAVIGATION value the bar has five items and opens on AllCoursesFragment.
        assertEquals(5, main.bottomNavigationView.getMenu().size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof fragments.AllCoursesFragment);
    }

    @Test
    public void splashStillOpensMainWhenTheServerHasNoConfiguration() throws Exception {
        // The server is emptied and given no config route, so the splash's config request gets
        // nothing.
        server();
        AppConfig.INSTANCE.setConfig(null);
        signedIn();
        Intent next = nextStarted(launch(SplashActivity.class, null));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppConfig.INSTANCE.isConfigLoaded());
    }

    @Test
    public void theConfiguredTabsAreTheBottomBarAndEachOpensItsScreen() throws Exception {
        // The value has stray spaces and an unknown name, yet two items result, so names are
        // trimmed and unknown ones dropped. The first named tab is shown at start.
        server().put("get/config", Map.of("basic", Map.of("BOTTOM_NAVIGATION", "markets, broadcast,no_such_tab")));
        AppConfig.INSTANCE.setConfig(null);
        signedIn();
        MainActivity main = launch(MainActivity.class, nextStarted(launch(SplashActivity.class, null)));
        assertEquals(2, main.bottomNavigationView.getMenu().size());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof com.appx.core.fragment.MarketFragmentFinance);
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_broadcast);
        // The broadcast tab starts an activity rather than replacing the content fragment.
        assertEquals(com.appx.core.activity.BroadcastActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // Cleared again so this two-tab config does not reach later tests through the shared
        // singleton.
        AppConfig.INSTANCE.setConfig(null);
    }

    /** A user not signed in is sent to the OTP screen instead (see app.click.SignInTest). */
    private static void signedIn() {
        LoginPrefs.instance = null;
        // Saving an empty sign-in model is enough for the splash to open main rather than the OTP
        // screen.
        LoginPrefs.getInstance().saveSignIn(new SignInModel());
    }
}
