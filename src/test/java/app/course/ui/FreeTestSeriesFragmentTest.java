/*
 * One Robolectric scenario walks FreeTestSeriesActivity from its home entry through listing,
 * refreshing and every tap on a free test-series row. The StubServer first supplies one series;
 * the refresh adds a second series marked offline. The test follows a row tap into
 * TestSeriesActivity's quiz titles, the buy button into a payment sheet or the offline form, and a
 * purchase-disabled config into a refusal toast. The share button yields text that reopens the
 * series. AppConfig is global, so it is reset to null before the scenario and right after the one
 * click that needs the flag.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.FreeTestSeriesActivity;
import com.appx.core.activity.OfflineTestFormActivity;
import com.appx.core.activity.TestSeriesActivity;
import com.appx.core.model.ConfigurationModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.payment.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FreeTestSeriesFragmentTest {

    /**
     * offline "1" sends a series' buy button to OfflineTestFormActivity and "0" to the payment
     * sheet, as the assertions below expect.
     */
    static Map<String, Object> series(String id, String offline) {
        return Map.of("id", id, "title", "Series " + id, "totalTestTitle", "3", "offlineTest", offline, "price", "99");
    }

    @Test
    public void listsRefreshesAndRoutesTaps() throws Exception {
        // AppConfig.INSTANCE outlives a single test, so any config left by another test is cleared
        // first.
        AppConfig.INSTANCE.setConfig(null);
        server().put("get/free_test_series", List.of(series("1", "0")));
        FreeTestSeriesActivity host = launch(FreeTestSeriesActivity.class, homeEntry(R.string.entry_free_test_series));
        RecyclerView list = host.findViewById(R.id.test_series_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        server().put("get/free_test_series", List.of(series("1", "0"), series("2", "1")))
                .put("get/quiz_test_titles", List.of(Map.of("id", "t1", "test_series_id", "1", "title", "Quiz 1")));
        // pull is FeedFragmentTest's package-level helper. The quiz titles path is seeded
        // alongside the refresh so the later TestSeriesActivity finds one title for series 1.
        pull(host.findViewById(R.id.test_series_swipe_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        idle();
        FreeTestSeriesFragment screen = (FreeTestSeriesFragment) host.getSupportFragmentManager().findFragmentById(R.id.content);

        // A row tap must record the series both on the activity and on the fragment's view model
        // before starting TestSeriesActivity, which is then launched from that recorded intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("1", host.openedTestSeries.getId());
        assertEquals("1", screen.viewModel.selectedTestSeries.getId());
        QuizTestTitleFragment quizzes = (QuizTestTitleFragment) launch(TestSeriesActivity.class, nextStarted(host)).testSeriesFragment;
        waitFor(() -> quizzes.isAdded() && quizzes.recyclerAdapter.getItemCount() == 1);
        assertEquals("Series 1", quizzes.binding.name.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.test_series_buy).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Series 1", screen.paymentSheet.itemName.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.test_series_buy).performClick();
        assertEquals(OfflineTestFormActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", screen.viewModel.offlineTestSeries.getId());

        // A PURCHASE_DISABLED flag of "1" must stop the offline form: the toast appears and no
        // activity starts. The config is cleared straight after the click so the following steps
        // run without it.
        ConfigurationModel config = new ConfigurationModel();
        config.basic = new ConfigurationModel.BasicConfig();
        config.basic.flags = Map.of("PURCHASE_DISABLED", "1");
        AppConfig.INSTANCE.setConfig(config);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.test_series_buy).performClick();
        AppConfig.INSTANCE.setConfig(null);
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // The share button is exercised with the storage permission granted. The started intent
        // wraps the share intent under EXTRA_INTENT, so the text is read from the inner one:
        // title, newline, link.
        shadowOf(host).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_share).performClick();
        String shared = nextStarted(host).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Series 2\nhttps://link.example/TestSeries/2", shared);
        // The intent that landing builds from the shared text must open TestSeriesActivity on
        // series 2 once its fragment has resumed.
        QuizTestTitleFragment linked = (QuizTestTitleFragment) launch(TestSeriesActivity.class, app.click.DynamicLinksTest.landing(shared)).testSeriesFragment;
        waitFor(() -> linked.isResumed() && "Series 2".contentEquals(linked.binding.name.getText()));
    }
}
