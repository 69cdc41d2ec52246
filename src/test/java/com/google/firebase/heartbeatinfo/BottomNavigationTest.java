/*
 * Exercises MainActivity's bottom navigation: which fragment each item puts into R.id.content,
 * which items start other activities or a view intent, and the side effects some items have on
 * arguments, stored preferences and the window's secure flag. tap rebuilds the menu with a single
 * item of the wanted id before selecting it, so every id can be reached whichever items the
 * configured menu would show. The last test clicks the real menu instead. The @After hook resets
 * the two globals these tests change, the AppConfig and SecurityConfig.blockScreenshots.
 */
package com.google.firebase.heartbeatinfo;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.appx.core.activity.AdminUserChatActivity;
import com.appx.core.activity.BroadcastActivity;
import com.appx.core.activity.FolderLevelCoursesActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.fragment.FinanceMainHomeFragment;
import com.appx.core.fragment.MarketFragmentFinance;
import com.appx.core.model.ConfigurationModel;
import com.vkgupta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.course.ui.FeedFragment;
import app.course.ui.NotificationFragment;
import app.course.ui.StudyPassFragment;
import app.course.ui.SubscriptionFolderCoursesFragment;
import app.helpers.AppUtils;
import app.payment.AppConfig;
import config.SecurityConfig;
import fragments.*;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {

    @After
    public void reset() {
        AppConfig.INSTANCE.setConfig(null);
        // Left true, the screenshot block set by the timetable check would carry into later tests.
        SecurityConfig.blockScreenshots = false;
    }

    /** Taps the item through the real bottom navigation, with a menu that holds it. */
    private static void tap(MainActivity main, int id) {
        Menu menu = main.bottomNavigationView.getMenu();
        // Clearing first leaves the menu with only this item, so setSelectedItemId finds it and
        // the selection listener gets exactly that id.
        menu.clear();
        menu.add(Menu.NONE, id, Menu.NONE, "Tab");
        main.bottomNavigationView.setSelectedItemId(id);
        // Runs the queued fragment transaction so the new screen is in place when the caller
        // checks it.
        idle();
    }

    private static Fragment shown(MainActivity main) {
        // Null when nothing is in R.id.content, which would make the callers' getClass throw
        // NullPointerException.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void eachItemShowsItsScreen() throws Exception {
        // Seeded before launch so the shorts tab has data; of the two rows only the one typed
        // shorts should be listed.
        server().put("get/content", List.of(Map.of("title", "Quick maths", "type", "shorts"), Map.of("title", "Other", "type", "help")));
        MainActivity main = launch(MainActivity.class, null);
        // Two ids map to WebViewFragment; they differ only in the url argument they pass, which is
        // checked further down.
        Object[][] tabs = {{R.id.navigation_home, AllCoursesFragment.class}, {R.id.navigation_shorts, ShortsFragment.class},
                {R.id.navigation_feed, FeedFragment.class}, {R.id.navigation_special_classes, SpecialClassesFragment.class},
                {R.id.navigation_my_courses, MyCoursesFragment.class}, {R.id.navigation_purchases, MyPurchasesFragment.class},
                {R.id.navigation_profile, ProfileFragment.class}, {R.id.navigation_markets, MarketFragmentFinance.class},
                {R.id.navigation_downloads, PdfDownloadsFragment.class}, {R.id.navigation_free_course, FreeCourseFragment.class},
                {R.id.navigation_zone, FinanceMainHomeFragment.class}, {R.id.navigation_notifications, NotificationFragment.class},
                {R.id.navigation_subscriptions, StudyPassFragment.class},
                {R.id.navigation_folder_subscriptions, SubscriptionFolderCoursesFragment.class},
                {R.id.navigation_help, HelpFragment.class}, {R.id.navigation_timetable, TimetableFragment.class},
                {R.id.navigation_discuss, DiscussFragment.class}, {R.id.navigation_code_lab, WebViewFragment.class},
                {R.id.navigation_code_help, WebViewFragment.class}, {R.id.navigation_folder_filter, FolderCoursesFilterFragment.class},
                {R.id.navigation_job_alerts, JobAlertsFragment.class}};
        // One activity serves every tap, so each item replaces the previous screen in the same
        // container.
        for (Object[] tab : tabs) {
            tap(main, (int) tab[0]);
            assertEquals(tab[1], shown(main).getClass());
        }
        // the shorts tab lists the server's shorts
        tap(main, R.id.navigation_shorts);
        // The shorts fragment is looked up again after its own tap, since the loop left a
        // different screen in place.
        ListView shorts = shown(main).requireView().findViewById(R.id.list);
        // One of two rows: the row typed help is filtered out.
        waitFor(() -> shorts.getAdapter().getCount() == 1);
        assertEquals("Quick maths", shorts.getAdapter().getItem(0));
        // the profile knows its container; the code tabs open the built-in pages when none is set
        tap(main, R.id.navigation_profile);
        // The profile gets the container id as an int argument.
        assertEquals(R.id.content, shown(main).requireArguments().getInt("container"));
        main.codeFixerUrl = "http://127.0.0.1:18080/fixer";
        tap(main, R.id.navigation_code_help);
        assertEquals("http://127.0.0.1:18080/fixer", shown(main).requireArguments().getString("url"));
        tap(main, R.id.navigation_code_lab);
        assertEquals("https://codeeditor.example/code-editor123", shown(main).requireArguments().getString("url"));
        // the folder filter stores the filter before its list asks for it
        main.courseFilter = "ssc";
        // The filter has to be in NEW_COURSE_FILTER by the end of the tap, before the fragment's
        // list asks for it.
        tap(main, R.id.navigation_folder_filter);
        assertEquals("ssc", AppUtils.getPrefs(main).getString("NEW_COURSE_FILTER", null));
        // the timetable keeps out of screenshots when the app says so
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        SecurityConfig.blockScreenshots = true;
        tap(main, R.id.navigation_timetable);
        assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // an id the navigation does not know is left alone
        assertFalse(new NavigationCallbacks(main, 4).onNavigationItemSelected(main.bottomNavigationView.getMenu().add(Menu.NONE, R.id.list, Menu.NONE, "x")));
    }

    @Test
    public void chatBroadcastFolderLevelAndWhatsAppItemsStartTheirScreens() throws Exception {
        // Starts the stub server but gives it no payloads; these items open other screens instead
        // of loading lists.
        server();
        ConfigurationModel config = new ConfigurationModel();
        // The link the whatsapp_help item must open as a view intent.
        config.social_links = "https://wa.me/911234";
        AppConfig.INSTANCE.setConfig(config);
        MainActivity main = launch(MainActivity.class, null);
        // Each of these items starts an activity instead of swapping the fragment; nextStarted
        // reads the intent that was started.
        tap(main, R.id.navigation_chat);
        assertEquals(AdminUserChatActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(main, R.id.navigation_broadcast);
        assertEquals(BroadcastActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(main, R.id.navigation_folder_level);
        assertEquals(FolderLevelCoursesActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(main, R.id.navigation_whatsapp_help);
        Intent whatsapp = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://wa.me/911234", whatsapp.getDataString());
        // After all four taps the container still holds the home screen, so none of them replaced
        // it.
        assertTrue(shown(main) instanceof fragments.AllCoursesFragment);
    }

    @Test
    public void whatsAppHelpWithoutALinkSaysSo() throws Exception {
        // The served config puts only home and whatsapp_help in BOTTOM_NAVIGATION and sets no
        // social_links, so the item is on the real menu but has no link to open.
        server().put("get/config", Map.of("basic", Map.of("BOTTOM_NAVIGATION", "home,whatsapp_help")));
        MainActivity main = home();
        main.findViewById(R.id.navigation_whatsapp_help).performClick();
        idle();
        assertEquals("No links found", ShadowToast.getTextOfLatestToast());
        // Nothing is started when the link is missing; the toast is the only response.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
