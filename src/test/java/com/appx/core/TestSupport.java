/*
 * Shared plumbing for the Robolectric tests. All network answers come from one stub server, and
 * asynchronous results are awaited by draining the main looper again and again. Screens are built
 * with launch, which also resets a static view model factory. Navigation is followed by reading
 * the next started intent and launching it by hand. home, homeEntry, tab and show build on these
 * to reach common screens.
 */
package com.appx.core;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.activity.MainActivity;
import com.vkgupta.R;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/** Shared by the tests: the stub server, the main looper and launching screens. */
public final class TestSupport {

    /** The stub server on loopback, emptied. */
    public static StubServer server() throws IOException {
        // Every call returns StubServer.shared(), so all helpers and tests talk to one instance.
        return StubServer.shared();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(BooleanSupplier done) {
        // Polls for up to 5000 ms, idling the looper and sleeping 10 ms between checks, so roughly
        // 500 tries at most before the test fails.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so callers need not declare it.
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // AndroidViewModelFactory keeps the first test's Application in a static field: drop it.
        try {
            java.lang.reflect.Field f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // setup runs the activity through create, start and resume; the idle that follows runs any
        // work posted during that.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity that the given one started, waiting for it. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // consumes each intent, so the next call returns the one started after it.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A signed-in user's home screen, as the launcher opens it. */
    public static MainActivity home() {
        app.helpers.LoginPrefs.instance = null;
        app.helpers.LoginPrefs.getInstance().saveSignIn(new com.appx.core.model.SignInModel());
        // The splash runs first, so the configuration is loaded and main is reached as in a real
        // start.
        return launch(MainActivity.class, nextStarted(launch(com.appx.core.activity.SplashActivity.class, null)));
    }

    /** The home tab's entry of that title tapped: the screen it starts. */
    public static Intent homeEntry(int title) {
        MainActivity main = home();
        android.view.ViewGroup home = (android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.content)).getChildAt(0);
        for (int i = 0; i < home.getChildCount(); i++) {
            // Compares the string resource with each TextView child of the home fragment's root
            // view, and clicks every match.
            if (home.getChildAt(i) instanceof android.widget.TextView && main.getString(title).contentEquals(((android.widget.TextView) home.getChildAt(i)).getText())) {
                home.getChildAt(i).performClick();
            }
        }
        return nextStarted(main);
    }

    /** The home screen with the bottom bar that the server's configuration names, that tab tapped. */
    public static MainActivity tab(StubServer server, String tabs, int item) {
        server.put("get/config", java.util.Map.of("basic", java.util.Map.of("BOTTOM_NAVIGATION", tabs)));
        MainActivity main = home();
        // The config is cleared only after home has built its bar from it, so later launches load
        // it again.
        app.payment.AppConfig.INSTANCE.setConfig(null);
        main.findViewById(item).performClick();
        idle();
        return main;
    }

    /** Shows a fragment in the home screen's content area, as the bottom navigation does. */
    public static <F extends Fragment> F show(F fragment) {
        // Each call launches a fresh MainActivity with no intent.
        MainActivity main = launch(MainActivity.class, null);
        // commitNow attaches the fragment at once, before it is returned.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** A pull-to-refresh: the listener the screen registered is told. */
    public static void pull(SwipeRefreshLayout swipe) {
        try {
            // The private listener field is read by reflection because setRefreshing does not
            // notify the listener.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        idle();
    }
}
