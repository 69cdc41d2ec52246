/*
 * Robolectric tests drive FeedFragment inside a launched MainActivity against the StubServer,
 * covering paging, pull-to-refresh, request errors, the course filter, the empty placeholder and
 * where each item type's tap leads. Each test seeds server() paths with maps from item and items,
 * then opens the fragment through open. It polls with waitFor and flushes the main looper with
 * idle before reading the adapter, its items list and the loading flag. pull stands in for the
 * swipe gesture by calling the layout's refresh listener directly.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.activity.*;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedFragmentTest {

    /**
     * Builds one feed entry in the server's shape: itemId is the id prefixed with "i" and videoUrl
     * the id prefixed with "v", which the tap test matches against intent extras and saved
     * preferences; every entry belongs to course 7. Map.of rejects null values, so callers pass
     * empty strings for a missing url or image.
     */
    static Map<String, Object> item(String id, String type, String url, String image) {
        return Map.of("id", id, "itemId", "i" + id, "itemType", type, "title", "Post " + id,
                "url", url, "videoUrl", "v" + id, "imageUrl", image, "courseid", "7");
    }

    /**
     * Returns n type-1 entries with ids 1 through n in order, so adapter position k holds "Post
     * k+1"; n of 0 yields an empty list.
     */
    static List<Object> items(int n) {
        List<Object> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(item(String.valueOf(i), "1", "", ""));
        }
        return list;
    }

    /**
     * Launches a fresh MainActivity on every call and swaps a new FeedFragment into R.id.content
     * with commitNow, so the view exists when this returns. Null args leave the fragment without a
     * course id, and the tests pair that case with get/feed rather than get/course_feed.
     */
    private FeedFragment open(Bundle args) {
        MainActivity main = launch(MainActivity.class, null);
        FeedFragment feed = new FeedFragment();
        feed.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, feed).commitNow();
        return feed;
    }

    private static RecyclerView list(FeedFragment f) {
        return f.requireView().findViewById(R.id.feedRecycler);
    }

    /** What a pull on the spinner does: the layout calls its refresh listener. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener sits in a private field with no public trigger, so reflection reads it; if
        // the library renames the field, getDeclaredField throws NoSuchFieldException, and if no
        // listener was set the call below throws NullPointerException.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }

    @Test
    public void generalFeedListsPagesOnScrollAndRefreshes() throws Exception {
        // Twenty-five stored items against a first page of 20 means the second page holds the
        // remaining 5.
        server().put("get/feed", items(25));
        FeedFragment feed = open(null);
        // The first page must settle at 20 before any lookups, and idle lets the RecyclerView lay
        // out its children so getChildAt(0) is the first row.
        waitFor(() -> feed.adapter.getItemCount() == 20);
        RecyclerView list = list(feed);
        idle();
        assertEquals("Post 1", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.feed_title)).getText().toString());
        // Bringing the last first-page row into view triggers the next page. The wait needs both
        // the count of 25 and loading cleared, so the loader row is gone and index 24 holds a real
        // item rather than null.
        list.scrollToPosition(19);
        waitFor(() -> feed.adapter.getItemCount() == 25 && !feed.loading);
        assertNotNull(feed.adapter.items.get(24));
        assertEquals("Post 25", feed.adapter.items.get(24).getTitle());

        SwipeRefreshLayout swipe = feed.requireView().findViewById(R.id.swipe_refresh);
        // pull only calls the listener and does not show the spinner, so it is set by hand; the
        // wait on isRefreshing turning false proves the fragment cleared it after reloading.
        swipe.setRefreshing(true);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        // A refresh reloads from the first page, so the 25 rows drop back to 20.
        assertEquals(20, feed.adapter.getItemCount());
        assertEquals("Post 20", feed.adapter.items.get(19).getTitle());

        server().fail("get/feed", 500);   // a failed page or pull ends its loading row and spinner
        // Going back to the top, idling, then returning to row 19 produces a new end-of-list
        // scroll, so the next-page request is made against the failing path.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(19);
        // The failed page must hide the whole list, clear loading and keep the 20 earlier rows;
        // the final pull checks the spinner also stops when the refresh request gets the error.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertFalse(feed.loading);
        assertEquals(20, feed.adapter.getItemCount());
        swipe.setRefreshing(true);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void courseFeedListsOnlyThatCourseAndEmptyShowsPlaceholder() throws Exception {
        // Three course-7 entries plus one for course 8; only three must show, so the fragment
        // keeps just the entries whose courseid matches its argument.
        List<Object> data = items(3);
        data.add(Map.of("id", "9", "itemType", "1", "title", "Other", "courseid", "8"));
        server().put("get/course_feed", data);
        Bundle args = new Bundle();
        args.putString("courseid", "7");
        FeedFragment feed = open(args);
        waitFor(() -> feed.adapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, list(feed).getVisibility());

        // The same Bundle, now holding course 5, matches none of the stored entries, so the second
        // fragment must show feedNoItemLayout and hide the list.
        args.putString("courseid", "5");
        FeedFragment empty = open(args);
        waitFor(() -> empty.requireView().findViewById(R.id.feedNoItemLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(empty).getVisibility());
        empty.requireView().findViewById(R.id.feedNoItemLayout).performClick(); // SwitchClickListener 15
        // nextStarted returns the intent the activity recorded for the placeholder tap, which must
        // target PreferenceCategoryActivity.
        assertEquals(PreferenceCategoryActivity.class.getName(), nextStarted(empty.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void itemTapsOpenTheScreenOfTheirType() throws Exception {
        // Positions 0–8 match the screens array below in order. Position 9 is a type-5 entry whose
        // url must travel as intent data, and position 10 is a type-5 entry with an empty url.
        // Position 11 is a type-0 entry with no image, and position 8 is tapped again after the
        // video app is installed.
        server().put("get/feed", List.of(item("1", "1", "", ""), item("2", "3", "", ""),
                item("3", "2", "", ""), item("4", "6", "", ""), item("5", "7", "", ""), item("6", "10", "", ""),
                item("7", "0", "", "http://img/7.png"), item("8", "5", "http://site/page", ""),
                item("9", "5", "https://youtube.com/watch?v=x", ""), item("10", "5", "https://wa.me/123", ""),
                item("11", "5", "", ""), item("12", "0", "", "")));
        FeedFragment feed = open(null);
        waitFor(() -> feed.adapter.getItemCount() == 12);
        // Type 0 with an image opens the full image view, and type 5 with either a web url or a
        // watch url opens WebViewActivity while no video app is installed.
        Class<?>[] screens = {SliderCourseActivity.class, SliderTestSeriesActivity.class, StudyMaterialActivity.class,
                StreamingActivity.class, StoreActivity.class, FolderNewCourseDetailActivity.class,
                FullImageViewActivity.class, WebViewActivity.class, WebViewActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Calls the fragment's handler directly, bypassing the views. Each intent must carry
            // the item's type, its itemId ("i" plus the 1-based id) and is_notification set to
            // false; reading that extra with a default of true means a missing extra fails the
            // check.
            feed.onFeedItemClick(feed.adapter.items.get(i));
            Intent next = shadowOf(feed.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(feed.adapter.items.get(i).getItemType(), next.getStringExtra("type"));
            assertEquals("i" + (i + 1), next.getStringExtra("id"));
            assertFalse(next.getBooleanExtra("is_notification", true));
        }
        // A real tap on row 0's item view must reach the same handler and open the type-1 screen.
        list(feed).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SliderCourseActivity.class.getName(),
                shadowOf(feed.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // Position 3 is type 6 and opened StreamingActivity in the loop; afterwards the fragment
        // must hold a video view model and a SELECTED_RECORD_VIDEO preference containing that
        // entry's videoUrl "v4".
        assertTrue(feed.videoRecordViewModel != null);
        assertTrue(feed.preferences.getString("SELECTED_RECORD_VIDEO", "").contains("v4"));
        list(feed).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_title).performClick(); // to the card (SwitchClickListener 11)
        assertEquals(SliderTestSeriesActivity.class.getName(),
                shadowOf(feed.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // Position 9's url must arrive as the started intent's data string.
        feed.onFeedItemClick(feed.adapter.items.get(9));
        assertEquals("https://wa.me/123", shadowOf(feed.requireActivity()).getNextStartedActivity().getDataString());
        // An empty type-5 url only shows a toast, and a type-0 entry without an image starts
        // nothing, so getNextStartedActivity returns null.
        feed.onFeedItemClick(feed.adapter.items.get(10));
        assertEquals("Url is empty", ShadowToast.getTextOfLatestToast());
        feed.onFeedItemClick(feed.adapter.items.get(11));
        assertNull(shadowOf(feed.requireActivity()).getNextStartedActivity());

        // Registering the video app's package in the shadow PackageManager changes how position
        // 8's watch link opens: it becomes a plain ACTION_VIEW intent with no type extra instead
        // of WebViewActivity.
        PackageInfo yt = new PackageInfo();
        yt.packageName = "com.google.android.youtube";
        shadowOf(feed.requireActivity().getPackageManager()).installPackage(yt);
        feed.onFeedItemClick(feed.adapter.items.get(8));
        Intent view = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertNull(view.getStringExtra("type"));
    }
}
