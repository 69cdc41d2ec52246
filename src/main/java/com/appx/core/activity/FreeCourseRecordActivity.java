/*
 * Lists the titles of a course's free recordings. loadRecords asks for the course's content of
 * type "free_records" with this activity as the listener, and showList puts the titles into a
 * plain list adapter. The refresh gesture is wired to NavigationCallbacks with kind 6.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.AllRecordModel;
import com.vkgupta.R;

import java.util.List;

import app.listeners.ListListener;
import app.network.ApiService;

/** The free recordings of a course ("courseid"); pulling down reloads them. */
public class FreeCourseRecordActivity extends AppCompatActivity implements ListListener<AllRecordModel> {
    public String courseId;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_list);
        courseId = getIntent().getStringExtra("courseid");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 6));
        loadRecords();
    }

    public void loadRecords() {
        ListListener.load(ApiService.get().getContent(courseId, "free_records"), this);
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        // The refresh spinner is stopped first. The list is then cleared before titles are added,
        // so a reload replaces the list instead of appending to it, and an empty result leaves an
        // empty list.
        swipeRefresh.setRefreshing(false);
        adapter.clear();
        for (AllRecordModel record : list) {
            adapter.add(record.getTitle());
        }
    }
}
