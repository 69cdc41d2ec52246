/*
 * Lists the concept titles for the course, subject and topic ids passed in the intent. The course
 * view model loads them and reports back to showList. The pull-to-refresh listener is a
 * NavigationCallbacks built with this activity and 9. showList replaces the whole list and stops
 * the refresh indicator, so every load, first or repeated, shows only the latest result.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.vkgupta.R;

import java.util.List;

import app.listeners.ListListener;

/** The concepts of a topic ("topicid") of a subject ("subjectid") of a bought course ("courseid"); pulling down reloads them. */
public class PaidCourseConceptActivity extends AppCompatActivity implements ListListener<AllRecordModel> {
    public CourseViewModel courseViewModel;
    public String courseId, subjectId, topicId;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_list);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        topicId = getIntent().getStringExtra("topicid");
        // Starts empty; showList is the only place that fills it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 9));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.getAllConcepts(courseId, subjectId, topicId, this);
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        // The indicator stops even when the list is empty, which leaves an empty list on screen.
        swipeRefresh.setRefreshing(false);
        // Clearing first stops a reload from adding its rows after the old ones.
        adapter.clear();
        for (AllRecordModel concept : list) {
            adapter.add(concept.getTitle());
        }
    }
}
