/*
 * Checks that taps on list rows, inflated bindings and article rows reach their actions. A helper
 * lays out a RecyclerView inside a plain Robolectric activity and returns its first row. Adapters
 * get a callback that appends the picked item to a shared list, so the tests can assert both order
 * and count. The last two tests cover an article share that first asks for storage permission, and
 * a current-affairs row that opens a PDF page and disables itself for a short time.
 */
package app.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CaModel;
import com.appx.core.model.ExamSpecialModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.binding.*;
import app.course.ui.CurrentAffairsFragment;
import fragments.WebViewFragment;

@RunWith(RobolectricTestRunner.class)
public class ActionRowsTest {
    /**
     * Collects whatever each action receives, in tap order.
     */
    private final List<String> picked = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The list is never attached to a window, so measure and layout are forced with a fixed 1000
     * by 1000 box; a RecyclerView creates its child views during layout, and without this
     * getChildAt(0) would be null.
     */
    private View row(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @Test
    public void rowTapsReachTheRowAction() {
        List<String> items = List.of("a");
        // Where the tap lands depends on the row kind: the whole row for action and button rows,
        // and the inner action button for layout and selectable rows.
        row(new ActionItemAdapter(items, picked::add)).performClick();
        row(new ButtonItemAdapter(items, picked::add)).performClick();
        row(new LayoutItemAdapter(items, picked::add)).findViewById(R.id.action_button).performClick();
        row(new SelectableItemAdapter(items, picked::add)).findViewById(R.id.action_button).performClick();
        assertEquals(List.of("a", "a", "a", "a"), picked);
        // DialogListAdapter shows its items in its own dialog. Picking an item dismisses the
        // dialog, and the close button dismisses it without picking, which is why the next pick
        // lands at index 5.
        DialogListAdapter pick = new DialogListAdapter(activity, List.of("b"), picked::add);
        pick.dialog.show();
        RecyclerView list = pick.dialog.findViewById(R.id.list);
        // The dialog's list gets an explicit layout so that its first row exists before the tap.
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.action_button).performClick();
        assertFalse(pick.dialog.isShowing());
        pick.dialog.show();
        pick.dialog.findViewById(R.id.close).performClick();
        assertFalse(pick.dialog.isShowing());
        assertEquals("b", picked.get(4));
        List<ExamSpecialModel> exams = List.of(new ExamSpecialModel());
        // The exam callback receives the model itself, so the test checks identity against the
        // single item.
        row(new ExamSpecialAdapter(exams, item -> picked.add(item == exams.get(0) ? "exam" : "?"))).performClick();
        assertEquals("exam", picked.get(5));
    }

    @Test
    public void bindingTapsReachTheirAction() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ItemCardBinding card = ItemCardBinding.inflate(inflater, null);
        ItemRowBinding row = ItemRowBinding.inflate(inflater, null);
        ItemTileBinding tile = ItemTileBinding.inflate(inflater, null);
        ItemLayoutBinding layout = ItemLayoutBinding.inflate(inflater, null);
        ContentBinding content = ContentBinding.inflate(inflater, null);
        // Each binding has a listener on one target view, while the taps land on a different view
        // of the same binding; a count of 5 shows that every binding routes its tap to that
        // target.
        for (View v : List.of(card.actionView, row.actionView, tile.actionView, layout.root, content.footer)) {
            v.setOnClickListener(x -> picked.add("tap"));
        }
        card.title.performClick();
        row.title.performClick();
        tile.title.performClick();
        layout.actionView.performClick();
        content.root.performClick();
        assertEquals(5, picked.size());
    }

    @Test
    public void articleShareNeedsTheStoragePermission() {
        CaModel article = new CaModel();
        article.title = "Budget";
        article.pdf_link = "https://cdn.example/b.pdf";
        View share = row(new ArticleAdapter(activity, "daily", List.of(article))).findViewById(R.id.action_button);
        share.performClick();
        // Without storage permission, the first tap only requests it, with request code 9.
        assertEquals(9, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.performClick();
        // Once the permission is granted, the tap starts a chooser whose wrapped intent carries
        // text built from the article title and its PDF link.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Today's article on Coaching Classes: \"Budget\" \nhttps://cdn.example/b.pdf\nDownload the", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void currentAffairsViewOpensThePdfAndWaitsBeforeTheNextTap() throws Exception {
        server().put("get/current_affairs", List.of(Map.of("id", "1", "title", "Budget", "pdf_link", "https://cdn.example/b.pdf")));
        CurrentAffairsFragment fragment = show(new CurrentAffairsFragment());
        // The fragment loads its list from the test server, so the test waits for the single row
        // to appear.
        waitFor(() -> fragment.list.getChildCount() == 1);
        View view = fragment.list.getChildAt(0).findViewById(R.id.action_button);
        view.performClick();
        // The tapped button disables itself at once.
        assertFalse(view.isEnabled());
        idle();
        // The PDF opens as a WebViewFragment in the parent's fragment container, with the link
        // passed as its url argument.
        WebViewFragment page = (WebViewFragment) fragment.getParentFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("https://cdn.example/b.pdf", page.requireArguments().getString("url"));
        // Advancing the main looper by 2.5 seconds enables the button again, so repeat taps are
        // held off for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(view.isEnabled());
    }
}
