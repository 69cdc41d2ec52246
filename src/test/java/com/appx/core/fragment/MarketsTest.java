/*
 * Tests the finance markets screen and two small UI helpers. show swaps a fragment into the main
 * content frame. layout measures and lays out the whole window at a fixed 480 by 800, so
 * RecyclerViews bind rows that text can fetch by position and id. The markets tests stub
 * commodities, index values, gainers, losers and news, and open the tab through tab. They then
 * wait for adapters and child views to fill before checking text, colours, arrows, started screens
 * and scrolling.
 */
package com.appx.core.fragment;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.TopGainerOrLooserActivity;
import com.github.mikephil.charting.data.Entry;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.StubServer;

import app.helpers.ValueMarkerView;
import app.payment.AppConfig;
import app.ui.DeveloperOptionAdapter;

@RunWith(RobolectricTestRunner.class)
public class MarketsTest {

    static <T extends Fragment> T show(MainActivity main, T fragment) {
        show(main, fragment, true);
        return fragment;
    }

    /**
     * commitNow attaches the fragment at once. Idling is optional so a caller can inspect the
     * screen before queued loads finish, as the loading-row test does.
     */
    static void show(MainActivity main, Fragment fragment, boolean idle) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitNow();
        layout(main);
        if (idle) {
            idle();
        }
    }

    static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // EXACTLY specs force the given size whatever the views ask for; without this pass
        // RecyclerView creates no view holders.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Generic so callers can assign straight to TextView or View; the row must already be bound or
     * the view holder lookup is null.
     */
    static <T extends View> T text(RecyclerView list, int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void marketsTabShowsIndexValuesCommoditiesGainersLosersAndNews() throws Exception {
        StubServer server = server().put("get/commodities", List.of(
                Map.of("name", "Gold", "last_price", "61000", "change", "1.5"),
                Map.of("name", "Silver", "last_price", "72000", "change", "-2.25"),
                Map.of("name", "Copper", "last_price", "700", "change", "0")))
                .put("get/sensex_nifty", List.of(Map.of("title", "SENSEX", "value", "72000.5"), Map.of("title", "NIFTY 50", "value", "21800")))
                .put("get/top_gainers", List.of(Map.of("name", "TCS"))).put("get/top_movers", List.of(Map.of("title", "TCS")))
                .put("get/top_loosers", List.of(Map.of("name", "INFY"))).put("get/trending_news", List.of(Map.of("title", "Markets up")));
        MainActivity main = tab(server, "markets,home", R.id.navigation_markets);
        MarketFragmentFinance market = (MarketFragmentFinance) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // The gainers and losers lists each hold one stubbed name plus another child at index 0,
        // hence the counts of 2 and the names at index 1.
        waitFor(() -> market.commoditiesAdapter.getItemCount() == 3 && market.binding.news.getChildCount() == 1
                && market.binding.gainers.getChildCount() == 2 && market.binding.losers.getChildCount() == 2 && market.indexesAdapter.getItemCount() == 2);
        assertEquals("TCS", ((TextView) market.binding.gainers.getChildAt(1)).getText().toString());
        assertEquals("INFY", ((TextView) market.binding.losers.getChildAt(1)).getText().toString());
        assertEquals("Markets up", ((TextView) market.binding.news.getChildAt(0)).getText().toString());
        layout(main);
        assertEquals("SENSEX\n72000.5", ((TextView) text(market.binding.indexesRecycler, 0, R.id.title)).getText().toString());
        // Child 0 of gainers opens TopGainerOrLooserActivity, which lists the stubbed top_gainers
        // name as its only entry.
        market.binding.gainers.getChildAt(0).performClick();
        TopGainerOrLooserActivity all = launch(TopGainerOrLooserActivity.class, nextStarted(main));
        waitFor(() -> all.adapter.getCount() == 1);
        assertEquals("TCS", all.adapter.getItem(0));
        market.binding.losers.getChildAt(0).performClick();
        // Child 0 of losers starts the same kind of screen, told apart by its type extra.
        assertEquals("Top Losers", nextStarted(main).getStringExtra("type"));
        idle();
        RecyclerView rows = market.binding.commoditiesRecycler;
        assertEquals("Gold", ((TextView) text(rows, 0, R.id.title)).getText().toString());
        assertEquals("61000", ((TextView) text(rows, 0, R.id.stock_price)).getText().toString());
        TextView up = text(rows, 0, R.id.up_or_down_title);
        TextView down = text(rows, 1, R.id.up_or_down_title);
        TextView flat = text(rows, 2, R.id.up_or_down_title);
        // A positive change gets a plus sign, green text and the up arrow. A negative one keeps
        // its minus, turns red and shows only the down arrow. Zero is white with no arrow.
        assertEquals("+1.5", up.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.green), up.getCurrentTextColor());
        assertEquals(View.VISIBLE, text(rows, 0, R.id.imgUp).getVisibility());
        assertEquals("-2.25", down.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.red), down.getCurrentTextColor());
        assertEquals(View.VISIBLE, text(rows, 1, R.id.imgDown).getVisibility());
        assertEquals(View.GONE, text(rows, 1, R.id.imgUp).getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.white), flat.getCurrentTextColor());
        assertEquals(View.GONE, text(rows, 2, R.id.imgUp).getVisibility());
        assertEquals(View.GONE, text(rows, 2, R.id.imgDown).getVisibility());
        // AppConfig.INSTANCE is shared across tests, so its config is cleared before the next test
        // runs.
        AppConfig.INSTANCE.setConfig(null);
    }

    @Test
    public void commoditiesShowALoadingRowUntilThePricesArrive() throws Exception {
        server();
        MainActivity main = launch(MainActivity.class, null);
        MarketFragmentFinance market = new MarketFragmentFinance();
        show(main, market, false);
        // Before any prices arrive, position 0 is view type 1: the loading row that holds the
        // progress bar.
        assertEquals(1, market.commoditiesAdapter.getItemViewType(0));
        assertNotNull(market.binding.commoditiesRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress_bar));
        // No commodities are stubbed here, so once loading ends the loading row is gone and no
        // rows remain.
        waitFor(() -> market.commoditiesAdapter.getItemCount() == 0);
    }

    @Test
    public void indexCardsScrollTheZoneAndMarketsScreensToTheCommodities() throws Exception {
        for (int item : new int[] {R.id.navigation_zone, R.id.navigation_markets}) {
            List<Map<String, String>> news = new java.util.ArrayList<>();
            // Eighty news rows make the content tall enough that the commodities list sits below
            // the top and can be scrolled to.
            while (news.size() < 80) {
                news.add(Map.of("title", "News " + news.size()));
            }
            MainActivity main = tab(server().put("get/sensex_nifty", List.of(Map.of("title", "SENSEX", "value", "1"))).put("get/trending_news", news),
                    item == R.id.navigation_zone ? "zone,home" : "markets,home", item);
            MarketFragmentFinance home = (MarketFragmentFinance) main.getSupportFragmentManager().findFragmentById(R.id.content);
            waitFor(() -> home.binding.news.getChildCount() == 80 && home.indexesAdapter.getItemCount() == 1);
            layout(main);
            home.binding.indexesRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Advances the main looper by one second so the scroll started by the tap completes;
            // it must end exactly at the commodities list's top.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(home.binding.commoditiesRecycler.getTop() > 0);
            assertEquals(home.binding.commoditiesRecycler.getTop(), home.binding.scrollView.getScrollY());
        }
    }

    @Test
    public void chartMarkerAndDeveloperOptionRowsShowTheirText() {
        MainActivity main = launch(MainActivity.class, null);
        ValueMarkerView marker = new ValueMarkerView(main);
        marker.refreshContent(new Entry(3f, 42.5f), null);
        // The marker shows the entry's y value, 42.5, not its x of 3.
        assertEquals("Value: 42.5", marker.contentText.getText().toString());
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        // Rows number from 1 and append each count, so position 0 with Cache and 3 reads 1. Cache
        // - 3.
        list.setAdapter(new DeveloperOptionAdapter(Arrays.asList(3, 0), Arrays.asList("Cache", "Downloads")));
        // Attached to the activity's content frame so idling binds its rows for the lookups below.
        main.<android.widget.FrameLayout>findViewById(R.id.content).addView(list);
        idle();
        assertEquals("1. Cache - 3", ((TextView) text(list, 0, R.id.title)).getText().toString());
        assertEquals("2. Downloads - 0", ((TextView) text(list, 1, R.id.title)).getText().toString());
    }
}
