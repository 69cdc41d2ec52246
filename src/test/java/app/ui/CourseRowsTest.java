/*
 * Tests course rows: the buttons of the list adapter, the share and buy flow of a folder filter
 * tab card, and the buy and share buttons of a course fragment. Helpers build a course model,
 * attach an adapter's list to the main activity's content frame, place a fragment there with
 * arguments, and search the log for an analytics event. Each test taps a button and then checks
 * the next started activity, stored preferences, a toast or the requests the server recorded.
 */
package app.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.EmiActivity;
import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.activity.FolderCourseDetailActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.model.AppLinkType;
import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.course.ui.CourseFragment;
import app.helpers.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class CourseRowsTest {
    /**
     * Courses handed to the adapter's row callback, in order.
     */
    final List<Object> calls = new ArrayList<>();

    /**
     * Builds a course with a fixed thumbnail; is_paid is a string flag such as "0".
     */
    static CourseModel course(String id, String name, String paid) {
        CourseModel c = new CourseModel();
        c.id = id;
        c.course_name = name;
        c.is_paid = paid;
        c.course_thumbnail = "thumb.png";
        return c;
    }

    /**
     * The list is added to the activity's content frame and the looper is idled so layout runs;
     * the holder at position 0 then gives the first row.
     */
    static View row(MainActivity main, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(adapter);
        main.<android.widget.FrameLayout>findViewById(R.id.content).addView(list);
        idle();
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * commitNow replaces the content frame synchronously, so the fragment's view and first course
     * row exist when this returns.
     */
    static View show(MainActivity main, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        return ((android.view.ViewGroup) fragment.requireView().findViewById(R.id.course_rows)).getChildAt(0);
    }

    /**
     * Analytics events are found through their log lines under the AppEventsLogger tag, matched by
     * prefix.
     */
    static boolean logged(String event) {
        return ShadowLog.getLogsForTag("AppEventsLogger").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    @Test
    public void courseListRowOpensInstalmentsDemoOrEmiAndDetails() {
        MainActivity main = launch(MainActivity.class, null);
        // With true as the third argument, rows get a demo button; with false the same secondary
        // button opens EMI instead, as the end of this test shows.
        CourseListAdapter adapter = new CourseListAdapter(main, c -> calls.add(c), true);
        adapter.addItems(List.of(course("7", "Physics", "0")));
        View row = row(main, adapter);
        // The primary button opens the instalment screen and saves the course as JSON under
        // COURSE_INSTALLMENT_MODEL in the app preferences.
        row.findViewById(R.id.btn_primary).performClick();
        assertEquals(CourseInstallmentActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(AppUtils.getPrefs(main).getString("COURSE_INSTALLMENT_MODEL", "").contains("\"course_name\":\"Physics\""));
        row.findViewById(R.id.btn_secondary).performClick();
        Intent demo = nextStarted(main);
        assertEquals(FitAppSliderCourseActivity.class.getName(), demo.getComponent().getClassName());
        assertEquals("7", demo.getStringExtra("id"));
        // A tap on the row itself hands the course to the callback, hides the bottom navigation
        // and logs the view-details event.
        row.performClick();
        assertEquals(adapter.items.get(0), calls.get(0));
        assertEquals(View.GONE, main.bottomNavigationView.getVisibility());
        assertTrue(logged("VIEW_DETAILS_CLICKED_COURSE"));

        CourseListAdapter noDemo = new CourseListAdapter(main, c -> { }, false);
        noDemo.addItems(List.of(course("8", "Maths", "0")));
        row(main, noDemo).findViewById(R.id.btn_secondary).performClick();
        Intent emi = nextStarted(main);
        assertEquals(EmiActivity.class.getName(), emi.getComponent().getClassName());
        assertEquals("8", emi.getStringExtra("itemId"));
    }

    @Test
    public void folderFilterTabCardSharesItsCourseAsAFolderCourseLink() throws Exception {
        List<Object> physics = List.of(app.click.ClickDispatcherTest.course("7", "Physics", "course_thumbnail", "t.png"));
        // put returns the server, so both answers go in one chain, with the same course answering
        // the folder list and the lookup by id.
        stubs.StubServer srv = server().put("get/folder_courses", physics).put("get/course_by_id", physics);
        MainActivity main = tab(srv, "home,folder_filter", R.id.navigation_folder_filter);
        // Storage permission is granted before the share tap.
        shadowOf(main).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click.ClickDispatcherTest.list(main, R.id.list).getChildAt(0).findViewById(R.id.btn_share).performClick();
        String shared = nextStarted(main).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the course name and a link ending in FolderCourse/7, and the server
        // recorded a dynamic-link request for id 7 of type FolderCourse.
        assertEquals("Physics\nhttps://link.example/FolderCourse/7", shared);
        com.google.gson.JsonObject link = srv.get("post/dynamic_link").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("7 " + AppLinkType.FolderCourse, link.get("id").getAsString() + " " + link.get("type").getAsString());
        // Buy opens a payment dialog named after the course; paying in the test ends with a
        // not-completed toast.
        app.click.ClickDispatcherTest.list(main, R.id.list).getChildAt(0).findViewById(R.id.buy_course).performClick();
        idle();
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Physics", ((android.widget.TextView) pay.findViewById(R.id.item_name)).getText().toString());
        pay.findViewById(R.id.pay_button).performClick();
        idle();
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        // Opening the folder course detail screen from the shared link loads the course by id
        // until its title shows the name.
        FolderCourseDetailActivity course = launch(FolderCourseDetailActivity.class, app.click.DynamicLinksTest.landing(shared));
        waitFor(() -> "Physics".contentEquals(course.<android.widget.TextView>findViewById(R.id.title).getText()));
    }

    @Test
    public void buyNowLogsTheEventAndOpensTheBuyScreenWhileShareLinksFolderCoursesOnly() {
        MainActivity main = launch(MainActivity.class, null);
        Bundle args = new Bundle();
        // folderCourse true makes the fragment list folder courses; the courses go in as a
        // serializable ArrayList.
        args.putBoolean("folderCourse", true);
        args.putSerializable("courses", new ArrayList<>(List.of(course("7", "Physics", "0"))));
        View row = show(main, new CourseFragment(), args);
        // Buy now logs its event and opens the slider course screen with showPurchaseOption set.
        row.findViewById(R.id.btn_primary).performClick();
        assertTrue(logged("BUY_NOW_CLICKED_COURSE"));
        Intent buy = nextStarted(main);
        assertEquals(FitAppSliderCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getBooleanExtra("showPurchaseOption", false));
        // Sharing a folder course gives a Join text that ends in course/7.
        row.findViewById(R.id.btn_share).performClick();
        Intent share = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Join Physics") && share.getStringExtra(Intent.EXTRA_TEXT).endsWith("course/7"));
        // With folderCourse false, the share button no longer shares and shows a toast saying the
        // course must be bought first.
        args.putBoolean("folderCourse", false);
        show(main, new CourseFragment(), args).findViewById(R.id.btn_share).performClick();
        assertEquals("Buy Physics to open it", ShadowToast.getTextOfLatestToast());
    }
}
