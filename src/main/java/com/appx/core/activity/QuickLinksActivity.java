/*
 * Binds a QuickLinksAdapter to the ListView of the shared refresh_list layout, wires
 * pull-to-refresh with ScreenCallbacks kind 9, and asks QuickLinksViewModel for the links with
 * this activity as the ListListener. showList is the only place data enters: it stops the spinner
 * and appends to the adapter.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.QuickLinkModel;
import com.appx.core.viewmodel.QuickLinksViewModel;
import com.vkgupta.R;

import java.util.List;

import adapters.QuickLinksAdapter;
import app.listeners.ListListener;

/** The institute's quick links; pulling down clears them and loads them again. */
public class QuickLinksActivity extends AppCompatActivity implements ListListener<QuickLinkModel> {
    public QuickLinksAdapter adapter;
    public QuickLinksViewModel quickLinksViewModel;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_list);
        adapter = new QuickLinksAdapter(this);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.ScreenCallbacks(this, 9));
        quickLinksViewModel = new ViewModelProvider(this).get(QuickLinksViewModel.class);
        quickLinksViewModel.getQuickLinks(this, 0);
    }

    @Override
    public void showList(List<QuickLinkModel> list) {
        swipeRefresh.setRefreshing(false);
        // Appends to what the adapter already holds, so the rows shown are everything delivered
        // since the list was last emptied.
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
