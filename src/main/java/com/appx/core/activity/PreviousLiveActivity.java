/*
 * Reads the course and subject ids from the intent, then asks LiveUpcomingViewModel for the
 * recordings from offset "0", passing itself as the RecordsCallback. Each delivery to onRecords
 * stops the refresh spinner, builds the list and its adapter on the first call only, and appends
 * the new records, so pages add up in one adapter.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.RecordsCallback;
import app.ui.RecordsAdapter;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.LiveUpcomingViewModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recordings of a course subject's past live classes (extras "courseId", "subjectId"). The list is
 * shown once the first page arrives; pulling down starts again from the first page.
 */
public class PreviousLiveActivity extends AppCompatActivity implements RecordsCallback {
    public RecordsAdapter adapter;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public String courseId;
    public String subjectId;
    /**
     * Set by onRecords: true after a delivery with no records, false after any delivery that has
     * some.
     */
    public boolean loadedAll;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_live);
        courseId = getIntent().getStringExtra("courseId");
        subjectId = getIntent().getStringExtra("subjectId");
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.ScreenCallbacks(this, 8));
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        liveUpcomingViewModel.getPreviousLiveVideos(courseId, subjectId, this, "0");
    }

    @Override
    public void onRecords(List<AllRecordModel> records) {
        swipeRefresh.setRefreshing(false);
        // The RecyclerView is set up on the first delivery, so the screen shows no list until data
        // arrives; later deliveries reuse this adapter.
        if (adapter == null) {
            RecyclerView list = findViewById(R.id.recycler_view);
            list.setLayoutManager(new LinearLayoutManager(this));
            adapter = new RecordsAdapter(this, new ArrayList<>(), null);
            list.setAdapter(adapter);
        }
        loadedAll = records.isEmpty();
        // Appends rather than replaces, and notifyDataSetChanged redraws the whole list, not just
        // the added rows.
        adapter.items.addAll(records);
        adapter.notifyDataSetChanged();
    }
}
