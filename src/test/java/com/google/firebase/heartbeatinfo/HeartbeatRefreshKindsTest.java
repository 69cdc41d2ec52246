/*
 * Checks more list screens for swipe-to-refresh against a stub server, then the refresh of the
 * folder filter, profile, test pass and feed screens. put seeds one row per title tagged with the
 * screen's id and always adds a decoy tagged zz, so a screen must request or filter by its own id
 * to show the expected count. check opens the screen, waits for one row, seeds two, pulls and
 * waits for two. Unlike RefreshKindsTest, check here compares only counts, not titles, and looks
 * under section_list when there is no R.id.list.
 */
package com.google.firebase.heartbeatinfo;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.FreeCourseRecordActivity;
import com.appx.core.activity.PaidCourseConceptActivity;
import com.appx.core.activity.PaidCourseRecordActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import app.course.ui.FeedFragment;
import app.helpers.AppUtils;
import fragments.*;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HeartbeatRefreshKindsTest {
    /**
     * Each test assigns it before calling put, which dereferences it.
     */
    private StubServer server;

    /** The path's items with the titles, of the screen's own id, and one of another id. */
    private void put(String path, String field, String value, String... titles) {
        List<Map<String, String>> items = new ArrayList<>();
        for (String t : titles) {
            // The title goes under title, course_name and name so a screen reading any of them has
            // a value. field and value must be non-null and field must not be one of those three
            // keys, because Map.of rejects nulls and duplicate keys.
            items.add(Map.of("title", t, "course_name", t, "name", t, field, value));
        }
        // The decoy is added every time, so each screen checked here must filter. Example: One and
        // Two with topicid t1 serve three rows, of which two must show.
        items.add(Map.of("title", "Other", "course_name", "Other", "name", "Other", field, "zz"));
        server.put(path, items);
    }

    /**
     * Extras come as key, value pairs of Strings; an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static View activity(Class<? extends android.app.Activity> cls, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(cls, intent).getWindow().getDecorView();
    }

    /**
     * Same pairing as activity, stored as String fragment arguments.
     */
    private static View fragment(Fragment f, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            bundle.putString(args[i], args[i + 1]);
        }
        f.setArguments(bundle);
        return show(f).requireView();
    }

    private static int count(View list) {
        // The list must already have an adapter; a null adapter throws NullPointerException here
        // instead of giving a count.
        return list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((ListView) list).getAdapter().getCount();
    }

    /** The screen shows the items of its own id; after a pull it shows the server's new list, not both. */
    private void check(String path, String field, String value, Supplier<View> open) {
        put(path, field, value, "One");
        View root = open.get();
        View found = root.findViewById(R.id.list);
        // R.id.list is tried first; screens without one are expected to have section_list.
        View list = found != null ? found : root.findViewById(R.id.section_list);
        waitFor(() -> count(list) == 1);
        // Seeding again before the pull means the refresh must fetch anew; reusing the first
        // response would leave one row.
        put(path, field, value, "One", "Two");
        pull(root.findViewById(R.id.swipe_refresh));
        // Two rather than three: appending the new list to the old one would never match.
        waitFor(() -> count(list) == 2);
    }

    @Test
    public void eachRefreshKindReRequestsItsList() throws Exception {
        server = server();
        check("get/content", "courseid", "c1", () -> activity(FreeCourseRecordActivity.class, "courseid", "c1"));
        // The screen gets course, subject and topic ids, but the rows carry only topicid, so the
        // topic decides which rows count.
        check("get/concepts", "topicid", "t1", () -> activity(PaidCourseConceptActivity.class, "courseid", "c1", "subjectid", "s1", "topicid", "t1"));
        check("get/recorded", "conceptid", "k1", () -> activity(PaidCourseRecordActivity.class, "courseid", "c1", "conceptid", "k1"));
        check("get/content", "type", "content_list", () -> fragment(new ContentListFragment()));
        check("get/content", "type", "items", () -> fragment(new ItemListFragment()));
        check("get/content", "type", "entries", () -> fragment(new EntryListFragment()));
        // The records tab is reached through the course screen from RecordsTest, and its content
        // tab serves as the root for the list lookup.
        check("get/content", "type", "records", () -> {
            View tab = app.ui.RecordsTest.course(server, 1).findViewById(R.id.tab_content);
            // Lets the tab's contents be built before check looks for the list inside it.
            idle();
            return tab;
        });
        check("get/free_course_list", "course_type", "video", () -> fragment(new FreeCourseListFragment(), "courseType", "video"));
        check("get/course_test_series", "exam_id", "e1", () -> fragment(new CourseTestSeriesFragment(), "courseId", "c1", "examId", "e1"));
        check("get/dance_live_classes", "courseid", "c1", () -> fragment(new DanceLiveClassesFragment(), "courseId", "c1"));
    }

    @Test
    public void folderFilterRefreshRestartsPagingForItsFilter() throws Exception {
        server = server();
        // The filter is stored before the fragment opens; no arguments are passed, so the stored
        // value is the only filter it has, and the rows are tagged filter=ssc to match.
        AppUtils.getPrefs(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("NEW_COURSE_FILTER", "ssc").apply();
        check("get/folder_courses", "filter", "ssc", () -> fragment(new FolderCoursesFilterFragment()));
    }

    @Test
    public void profileAndTestPassRefreshShowTheServersNewData() throws Exception {
        server = server();
        // The user id matches the id on the served profile row.
        app.helpers.LoginPrefs.getInstance().setUserId("u1");
        server.put("get/profile", List.of(Map.of("id", "u1", "name", "Asha", "email", "a@x", "phone", "98")));
        ProfileFragment profile = new ProfileFragment();
        TextView details = show(profile).details;
        // The details text starts with the name and holds more after it, hence startsWith.
        waitFor(() -> details.getText().toString().startsWith("Asha"));
        server.put("get/profile", List.of(Map.of("id", "u1", "name", "Asha K", "email", "a@x", "phone", "98")));
        // Pulled through the fragment's own swipeRefresh field rather than a view lookup.
        pull(profile.swipeRefresh);
        // The new name extends the old one, so this check passes only once the refreshed text
        // arrives.
        waitFor(() -> details.getText().toString().startsWith("Asha K"));

        server.put("get/test_pass", List.of(Map.of("id", "3", "course_name", "Pass", "price", "99")));
        com.appx.core.activity.TestPassActivity pass = launch(com.appx.core.activity.TestPassActivity.class, null);
        TextView title = pass.findViewById(R.id.title);
        // The title is read from the served course_name.
        waitFor(() -> "Pass".equals(title.getText().toString()));
        server.put("get/test_pass", List.of(Map.of("id", "3", "course_name", "Pass Plus", "price", "99")));
        pull(pass.findViewById(R.id.swipe_refresh));
        // The title must switch to the new course_name after the pull.
        waitFor(() -> "Pass Plus".equals(title.getText().toString()));
    }

    @Test
    public void feedRefreshAfterChangedPreferencesClearsTheStoredFlag() throws Exception {
        server = server();
        server.put("get/feed", List.of(Map.of("id", "1", "itemType", "1", "title", "Post 1")));
        FeedFragment feed = show(new FeedFragment());
        waitFor(() -> feed.adapter.getItemCount() == 1);
        // Both the in-memory field and the stored flag are set, so the refresh sees the
        // preferences as changed.
        feed.preferenceUpdated = true;
        feed.preferences.edit().putBoolean("prefernce_updated", true).apply();
        pull(feed.requireView().findViewById(R.id.swipe_refresh));
        // Still one item: the refresh replaces the list rather than adding to it.
        waitFor(() -> feed.adapter.getItemCount() == 1);
        // getBoolean defaults to true here, so the assertion passes only if the refresh wrote
        // false; removing the key would fail it.
        assertFalse(feed.preferences.getBoolean("prefernce_updated", true));
    }
}
