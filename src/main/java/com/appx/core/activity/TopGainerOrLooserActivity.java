/*
 * Picks gainers or losers from the "type" extra and loads the titles of AllRecordModel items from
 * ApiService's getTopMovers into a plain ArrayAdapter. The refresh listener is a ScreenCallbacks
 * of kind 12.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.AllRecordModel;
import com.vkgupta.R;

import app.network.ApiService;
import app.listeners.ListListener;

/** The market's top gainers or top losers ("type"); pulling down reloads the list shown. */
public class TopGainerOrLooserActivity extends AppCompatActivity {
    public String type;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_list);
        type = getIntent().getStringExtra("type");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.ScreenCallbacks(this, 12));
        // Only the exact text "Top Gainers" selects gainers; any other value, including a missing
        // extra, loads losers.
        if ("Top Gainers".equals(type)) {
            loadTopGainers(false);
        } else {
            loadTopLosers(false);
        }
    }

    public void loadTopGainers(boolean refresh) {
        load("gainer");
    }

    public void loadTopLosers(boolean refresh) {
        load("loser");
    }

    /**
     * Both loaders end here with the server kind, "gainer" or "loser". On each answer the spinner
     * stops and the adapter is cleared before the titles are added, so a reload replaces the rows
     * instead of appending to them.
     */
    private void load(String kind) {
        ListListener.<AllRecordModel>load(ApiService.get().getTopMovers(kind), list -> {
            swipeRefresh.setRefreshing(false);
            adapter.clear();
            for (AllRecordModel mover : list) {
                adapter.add(mover.getTitle());
            }
        });
    }
}
