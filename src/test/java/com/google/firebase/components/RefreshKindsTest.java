/*
 * Runs each list screen that supports swipe-to-refresh against a stub server and checks that a
 * pull replaces the list with the server's current one rather than adding to it. The helpers build
 * the stub payload, open an activity or fragment with String extras or arguments, then find its
 * list view and read its row count and titles whatever adapter backs it. check joins them: seed
 * one matching row, open, wait for it, seed two, pull, wait for two. refreshBranches covers the
 * early refresh, restricted config, teacher courses and search reset cases. Each test must set
 * server before any put, and the @After hook clears the shared config.
 */
package com.google.firebase.components;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.AudioActivity;
import com.appx.core.activity.FreeCourseTopicActivity;
import com.appx.core.activity.PaidCourseTopicActivity;
import com.appx.core.activity.PreviousLiveActivity;
import com.appx.core.activity.QuickLinksActivity;
import com.appx.core.activity.TopGainerOrLooserActivity;
import com.appx.core.model.ConfigurationModel;
import com.google.gson.Gson;
import com.vkgupta.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.payment.AppConfig;
import app.ui.RecordsAdapter;
import app.ui.RecordsTest;
import fragments.*;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RefreshKindsTest {
    /**
     * Assigned at the start of each test; put dereferences it, so calling check or put before that
     * throws NullPointerException.
     */
    private StubServer server;

    @After
    public void noConfig() {
        // AppConfig.INSTANCE is process-wide, and refreshBranches installs a restricted config
        // that would otherwise stay in force for later tests.
        AppConfig.INSTANCE.setConfig(null);
    }

    /**
     * Gives one stub row its title under both title and course_name, so a screen reading either
     * key shows it. With a null field the row has no filter key. Map.of rejects null values and
     * duplicate keys, so a non-null field needs a non-null value and must not be title or
     * course_name.
     */
    private static Map<String, String> item(String title, String field, String value) {
        return field == null ? Map.of("title", title, "course_name", title) : Map.of("title", title, "course_name", title, field, value);
    }

    /**
     * Seeds the path with one row per title tagged field=value, plus a decoy row tagged zz.
     * Example: titles One and Two with courseid c1 serve three rows, and the screen must show only
     * two, so a count of 1 then 2 holds only if the screen requests or filters by its own id.
     */
    private void put(String path, String field, String value, String... titles) {
        List<Map<String, String>> items = new ArrayList<>();
        for (String t : titles) {
            items.add(item(t, field, value));
        }
        // With no field there is no other id for a decoy to belong to, and an extra row would put
        // the expected counts off by one.
        if (field != null) {
            items.add(item("Other", field, "zz"));
        }
        server.put(path, items);
    }

    /**
     * Extras come as key, value pairs of Strings; an odd count reads past the end of the array and
     * throws ArrayIndexOutOfBoundsException.
     */
    private static View activity(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(cls, intent).getWindow().getDecorView();
    }

    /**
     * Same pairing as activity, stored with putString; with no pairs the fragment still gets an
     * empty Bundle as its arguments.
     */
    private static View fragment(Fragment f, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            bundle.putString(args[i], args[i + 1]);
        }
        f.setArguments(bundle);
        // requireView throws IllegalStateException if the fragment has no view by the time show
        // returns.
        return show(f).requireView();
    }

    /** Rows of a list, or -1 before it has an adapter. */
    private static int count(View list) {
        // Returning -1 while no adapter is set lets waitFor keep polling instead of throwing
        // before the first response arrives.
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
            return a == null ? -1 : a.getItemCount();
        }
        // Any list that is not a RecyclerView is cast to ListView, so a view of another type
        // throws ClassCastException.
        ListAdapter a = ((ListView) list).getAdapter();
        return a == null ? -1 : a.getCount();
    }

    /**
     * Reads row i's label from the backing adapter: a CourseListAdapter gives the course name, any
     * other RecyclerView adapter is cast to RecordsAdapter for its title, and a ListView gives the
     * adapter item itself, compared against a String by the caller.
     */
    private static Object title(View list, int i) {
        RecyclerView.Adapter<?> a = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() : null;
        return a instanceof app.ui.CourseListAdapter ? ((app.ui.CourseListAdapter) a).items.get(i).getCourseName()
                : a != null ? ((RecordsAdapter) a).items.get(i).getTitle()
                : ((ListView) list).getAdapter().getItem(i);
    }

    /** The screen shows the items of its own id; after a pull it shows the server's new list, not both. */
    private void check(String path, String field, String value, Supplier<View> open) {
        put(path, field, value, "One");
        View root = open.get();
        // Screens keep their list under one of two ids. R.id.list is tried first, so a screen that
        // has both is checked on that one.
        View found = root.findViewById(R.id.list);
        View list = found != null ? found : root.findViewById(R.id.recycler_view);
        // One row means the seeded row arrived and the decoy was filtered out.
        waitFor(() -> count(list) == 1);
        assertEquals(path, "One", title(list, 0));
        // Seeding again before the pull means the refresh has to fetch anew; a screen that reused
        // its first response would stay at one row.
        put(path, field, value, "One", "Two");
        pull(root.findViewById(R.id.swipe_refresh));
        // Two rows, not three: a refresh that appended the new list to the old one would show One,
        // One, Two and never satisfy this wait.
        waitFor(() -> count(list) == 2);
        // Row 1 being Two confirms the rows follow the order of the new response.
        assertEquals(path, "Two", title(list, 1));
    }

    @Test
    public void eachRefreshKindClearsAndReRequestsItsList() throws Exception {
        // All checks share one server, so each put overwrites that path's payload; checks that
        // repeat get/topics, get/courses or get/content change only the filter field.
        server = server();
        check("get/audio", "audio_list_id", "a1", () -> activity(AudioActivity.class, "audio_list_id", "a1"));
        check("get/topics", "courseid", "c1", () -> activity(FreeCourseTopicActivity.class, "courseid", "c1"));
        // The rows carry only subjectid, so the subject id, not the course id, separates One from
        // the decoy.
        check("get/topics", "subjectid", "s1", () -> activity(PaidCourseTopicActivity.class, "courseid", "c1", "subjectid", "s1"));
        // This screen is opened with the intent the course screen starts, not a hand-built one,
        // and its rows are tagged courseid 7, so that intent has to lead to a request for that
        // course.
        check("get/previous_live_videos", "courseid", "7", () -> launch(PreviousLiveActivity.class, nextStarted(RecordsTest.course(server, 1))).getWindow().getDecorView());
        check("get/quick_links", null, null, () -> activity(QuickLinksActivity.class));
        // The extra is the label Top Gainers while the rows are tagged gainer, so the screen has
        // to turn the label into the server's type value.
        check("get/top_movers", "type", "gainer", () -> activity(TopGainerOrLooserActivity.class, "type", "Top Gainers"));
        check("get/top_movers", "type", "loser", () -> activity(TopGainerOrLooserActivity.class, "type", "Top Losers"));
        check("get/test_series", null, null, () -> fragment(new TestSeriesSearchFragment()));
        check("get/courses", "teacher_id", "t1", () -> fragment(new TeacherCoursesFragment(), "teacherId", "t1"));
        // Adding param changes which field decides the rows: these rows carry only param=maths.
        check("get/courses", "param", "maths", () -> fragment(new TeacherCoursesFragment(), "teacherId", "t1", "param", "maths"));
        check("get/courses", null, null, () -> fragment(new AllCoursesFragment()));
        check("get/test_series", null, null, () -> fragment(new TestSeriesFragment()));
        check("get/content", "courseid", "c1", () -> fragment(new ContentFragment(), "courseId", "c1"));
        check("get/content", "type", "video", () -> fragment(new FreeContentFragment(), "courseId", "c1", "contentType", "video"));
        check("get/content", "type", "listing", () -> fragment(new ListingFragment(), "courseId", "c1"));
        check("get/live_upcoming_course_class", "courseid", "c1", () -> fragment(new LiveUpcomingFragment(), "courseId", "c1"));
        check("get/gd_courses", null, null, () -> fragment(new GDCoursesFragment()));
        check("get/live_test_series", null, null, () -> fragment(new LiveTestSeriesFragment()));
        check("get/content", "type", "paged", () -> fragment(new PagedContentFragment(), "courseId", "c1"));
        check("get/live_classes", "courseid", "c1", () -> fragment(new CourseFragment(), "courseId", "c1"));
    }

    @Test
    public void refreshBranches() throws Exception {
        server = server();
        // Previous live, refreshed before its first page arrived: no adapter to clear yet, it still reloads.
        put("get/previous_live_videos", "courseid", "7", "One");
        // Kept so the restricted case below can open the same screen again.
        Intent recordings = nextStarted(RecordsTest.course(server, 1));
        // Only create() runs, so the pull comes before any first page has set the adapter.
        PreviousLiveActivity early = Robolectric.buildActivity(PreviousLiveActivity.class, recordings).create().get();
        assertNull(early.adapter);
        pull(early.findViewById(R.id.swipe_refresh));
        // loadedAll is still false after the pull, so the list is not marked complete and the wait
        // below can see rows arrive.
        assertFalse(early.loadedAll);
        waitFor(() -> early.adapter != null && early.adapter.getItemCount() > 0);

        // Restricted: the pull clears the list and asks for nothing more.
        AppConfig.INSTANCE.setConfig(new Gson().fromJson("{'basic':{'flags':{'RESTRICTED':'1','SEARCH_ENABLED':'1'}}}", ConfigurationModel.class));
        View root = launch(PreviousLiveActivity.class, recordings).getWindow().getDecorView();
        View list = root.findViewById(R.id.recycler_view);
        waitFor(() -> count(list) == 1);
        pull(root.findViewById(R.id.swipe_refresh));
        // When the screen asks for nothing, nothing arrives to wait for, so the test gives any
        // stray response a fixed 300 ms and then idles before it checks the count.
        Thread.sleep(300);
        idle();
        // 0 rather than -1: the adapter stays in place and is emptied.
        assertEquals(0, count(list));

        // Teacher courses: no teacher, or an empty param, loads nothing.
        put("get/courses", null, null, "One");
        // Opened without a teacherId, so it has no id to ask for, although get/courses has a row
        // to serve.
        ListView noTeacher = fragment(new TeacherCoursesFragment()).findViewById(R.id.list);
        View emptyParam = fragment(new TeacherCoursesFragment(), "teacherId", "t1", "param", "");
        pull(emptyParam.findViewById(R.id.swipe_refresh));
        Thread.sleep(300);
        idle();
        assertEquals(0, count(noTeacher));
        assertEquals(0, count(emptyParam.findViewById(R.id.list)));

        // Test-series search (search on): the pull empties the search box and the list holds all again.
        server.put("get/test_series", List.of(Map.of("title", "Alg", "search", "alg"), Map.of("title", "Geo", "search", "geo")));
        // The config installed above stays in force until @After, so SEARCH_ENABLED is still set
        // for this screen.
        View search = fragment(new TestSeriesSearchFragment());
        ListView results = search.findViewById(R.id.list);
        waitFor(() -> count(results) == 2);
        ((EditText) search.findViewById(R.id.searchInput)).setText("geo");
        // The query geo matches one of the two rows.
        search.findViewById(R.id.searchButton).performClick();
        waitFor(() -> count(results) == 1);
        pull(search.findViewById(R.id.swipe_refresh));
        waitFor(() -> count(results) == 2);
        // Besides refilling the list, the pull clears the query text and hides the clear button.
        assertEquals("", ((EditText) search.findViewById(R.id.searchInput)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.clearSearch).getVisibility());
    }
}
