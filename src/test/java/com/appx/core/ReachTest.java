/*
 * Reaches screens by tapping from the launcher. feedPost opens the feed tab holding one served
 * post and returns what tapping that post starts; row and name read the first entry of the my
 * courses tab. The tests cover feed posts that open the streaming player or the store and its
 * purchase sheet, a folding feed description that keeps its link and image, and the my courses tab
 * reloading on a pull. All of them share the stub server through TestSupport, so each test puts
 * its routes on it before walking.
 */
package com.appx.core;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.BookOrderDetailActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PaymentFormActivityTest;
import com.appx.core.activity.StoreActivity;
import com.appx.core.activity.StreamingActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.course.ui.StoreFragment;
import app.helpers.ExpandCollapseSpan;
import app.helpers.NoUnderlineSpan;
import stubs.StubServer;

/** Walks from the launcher to an issue's screen by tapping what a user taps. */
@RunWith(RobolectricTestRunner.class)
public class ReachTest {

    /** The feed tab tapped, holding one post of the given type; the post tapped: what it starts. */
    public static Intent feedPost(StubServer server, String type) {
        // The single post carries both an item id and a video URL, so the same post serves
        // whichever type the caller passes.
        server.put("get/feed", List.of(Map.of("id", "4", "itemId", "i4", "itemType", type, "title", "Post", "videoUrl", "http://v/4.mp4")));
        MainActivity main = home();
        main.findViewById(R.id.navigation_feed).performClick();
        // Idling lets the feed fragment commit before its recycler is looked up.
        idle();
        RecyclerView list = main.findViewById(R.id.feedRecycler);
        // The holder is looked up by adapter position, which is null until row 0 is bound, so the
        // wait ends only once it is tappable.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return nextStarted(main);
    }

    @Test
    public void feedVideoPostPlaysInTheStreamingPlayer() throws Exception {
        // With type "6", the post's videoUrl must reach the streaming player as its playing URL.
        assertEquals("http://v/4.mp4", launch(StreamingActivity.class, feedPost(server(), "6")).playingUrl);
    }

    @Test
    public void feedStorePostOpensTheStoreWithTheServersBooks() throws Exception {
        StubServer server = server().put("get/products", List.of(Map.of("id", "1", "title", "Book 1", "price", "101")));
        StoreActivity store = launch(StoreActivity.class, feedPost(server, "7"));
        StoreFragment list = (StoreFragment) store.getSupportFragmentManager().findFragmentById(R.id.store_container);
        // Products come from the server later, so the adapter's count is polled.
        waitFor(() -> list.productAdapter.getItemCount() == 1);
        assertEquals("Book 1", list.productAdapter.items.get(0).title);
        // The product card buys it: the order's address form, then the payment sheet, answered unpaid.
        server.put("signup/states", List.of(Map.of("state", "Goa")));
        app.course.ui.StoreFragmentTest.layout(list.requireView());
        ((RecyclerView) list.binding.storeRecycler).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent order = nextStarted(store);
        PaymentFormActivityTest.fill(launch(BookOrderDetailActivity.class, order), "9876543210");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The item name and amount are joined with a space, so the price must render as the rupee
        // sign followed by 101.
        assertEquals("Book 1 ₹ 101", ((TextView) sheet.findViewById(R.id.item_name)).getText() + " " + ((TextView) sheet.findViewById(R.id.amount_text)).getText());
        sheet.findViewById(R.id.wallet_option).performClick();
        idle();
        // Choosing the wallet leaves the order unpaid here, which is reported by toast.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
    }

    static android.view.View row(MainActivity main) {
        android.view.ViewGroup rows = main.findViewById(R.id.course_rows);
        // Returns null both before the rows container exists and while it is empty, so name can be
        // polled before the list loads.
        return rows == null || rows.getChildCount() == 0 ? null : rows.getChildAt(0);
    }

    static String name(MainActivity main) {
        return row(main) == null ? null : ((TextView) row(main).findViewById(R.id.course_name)).getText().toString();
    }

    @Test
    public void feedDescriptionFoldsAndUnfoldsKeepingItsLinkAndImage() throws Exception {
        // Post one holds a link, an image and five lines of repeated words, long enough to be
        // folded. Post two is a short description with one link.
        server().put("get/feed", List.of(Map.of("id", "4", "itemType", "1", "title", "Post",
                "description", "<a href=\"http://site/x\">site</a> <img src=\"http://img/1.png\"> " + ("long words ".repeat(10) + "<br>").repeat(5)),
                Map.of("id", "5", "itemType", "1", "title", "Short", "description", "<a href=\"http://site/y\">short</a> post")));
        MainActivity main = home();
        main.findViewById(R.id.navigation_feed).performClick();
        idle();
        RecyclerView list = main.findViewById(R.id.feedRecycler);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_description);
        // The three passes check collapsed, expanded, then collapsed again. Each pass forces a
        // layout, checks the trailing link text and that the link and image spans survive, then
        // clicks the fold span.
        for (String link : new String[] {"... View Full Description", "See Less", "... View Full Description"}) {
            text.getViewTreeObserver().dispatchOnGlobalLayout();
            Spanned shown = (Spanned) text.getText();
            assertTrue(shown.toString(), shown.toString().startsWith("site \uFFFC long words") && shown.toString().endsWith(link));
            // Only the expanded text is longer than 500 characters, so the length shows which
            // state is displayed.
            assertEquals(link.equals("See Less"), shown.length() > 500);
            assertEquals(1, shown.getSpans(0, 4, NoUnderlineSpan.class).length);
            assertEquals(1, shown.getSpans(5, 6, ImageSpan.class).length);
            shown.getSpans(0, shown.length(), ExpandCollapseSpan.class)[0].onClick(text);
        }
        text.getViewTreeObserver().dispatchOnGlobalLayout();
        ((Spanned) text.getText()).getSpans(0, 4, NoUnderlineSpan.class)[0].onClick(text);
        assertEquals("http://site/x", nextStarted(main).getDataString());
        TextView small = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_description);
        // The short post is opened by a raw down and up touch just inside its padding, over the
        // link's first characters.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            small.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, small.getTotalPaddingLeft() + 2, small.getTotalPaddingTop() + 2, 0));
        }
        assertEquals("http://site/y", nextStarted(main).getDataString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.share).performClick();
        String shared = nextStarted(main).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text drops the replacement character, which leaves two spaces where the image
        // was.
        assertTrue(shared, shared.contains("\nsite  long words") && !shared.contains("\uFFFC"));
    }

    @Test
    public void myCoursesTabListsTheBoughtCoursesWhichOpenAndPullingReloadsThem() throws Exception {
        StubServer server = server().put("get/my_courses", List.of(Map.of("id", "1", "course_name", "Maths", "is_paid", "1")));
        MainActivity main = home();
        main.findViewById(R.id.navigation_my_courses).performClick();
        idle();
        waitFor(() -> "Maths".equals(name(main)));
        row(main).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The served list is swapped before the pull, which proves the refresh fetches again
        // rather than reusing the old rows.
        server.put("get/my_courses", List.of(Map.of("id", "2", "course_name", "Physics", "is_paid", "0")));
        pull(main.findViewById(R.id.swipe_refresh));
        waitFor(() -> "Physics".equals(name(main)));
        row(main).performClick();
        // Tapping an unpaid course's row starts nothing; only its primary button acts, and that
        // selects the course.
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        row(main).findViewById(R.id.btn_primary).performClick();
        // A new view model still reports course 2, so the selection outlives the instance that
        // made it.
        assertEquals("2", new com.appx.core.viewmodel.FolderCourseViewModel().getSelectedCourse().id);
    }
}
