/*
 * A runnable start point rather than a check. It loads stub data from a file (the stub.data system
 * property can override it), clears any cached sign-in, launches the splash screen, then launches
 * the screen the splash started and prints its visible text. If that screen is the main activity,
 * it also prints the bottom navigation titles with the checked tab in brackets.
 */
package com.appx.core;

import static com.appx.core.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helpers.LoginPrefs;
import app.payment.AppConfig;

/**
 * The app's start here: the stub server with stubs/data.json, the launcher, then the screen it
 * hands over to (the OTP sign-in screen for a user not signed in), printed. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        server().load(System.getProperty("stub.data", "stubs/data.json"));
        // Dropping the cached prefs instance keeps a sign-in saved by an earlier test in the same
        // process from carrying over.
        LoginPrefs.instance = null;
        SplashActivity splash = launch(SplashActivity.class, null);
        Intent next = nextStarted(splash);
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
        System.out.println("configuration read from the server: " + AppConfig.INSTANCE.isConfigLoaded()
                + " (REMOVE_DOWNLOAD_ON_LOGOUT=" + AppConfig.INSTANCE.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT() + ")");
        // The class name in the intent is resolved reflectively, so any activity the splash
        // chooses can be launched and printed.
        Activity screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        print(screen.getWindow().getDecorView());
        if (!(screen instanceof MainActivity)) {
            return;
        }
        MainActivity main = (MainActivity) screen;
        Menu menu = main.bottomNavigationView.getMenu();
        StringBuilder tabs = new StringBuilder("bottom navigation:");
        // Each title gets a leading space; the checked one is wrapped in brackets, as in "bottom
        // navigation: [Home] Feed".
        for (int i = 0; i < menu.size(); i++) {
            tabs.append(menu.getItem(i).isChecked() ? " [" : " ").append(menu.getItem(i).getTitle())
                    .append(menu.getItem(i).isChecked() ? "]" : "");
        }
        System.out.println(tabs);
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are not printed, but their parents are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
