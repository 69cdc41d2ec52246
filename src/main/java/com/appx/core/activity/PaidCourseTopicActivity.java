/*
 * Lists the topic titles for the course and subject ids in the intent, fetched through
 * getAllTopics with this activity as the listener. The refresh listener is a ScreenCallbacks given
 * this activity and 6. Each showList call replaces the rows and stops the refresh indicator.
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

/** The topics of a subject ("subjectid") of a bought course ("courseid"); pulling down reloads them. */
public class PaidCourseTopicActivity extends AppCompatActivity implements ListListener<AllRecordModel> {
    public CourseViewModel courseViewModel;
    /**
     * The course and subject ids from the intent, kept for the loads this screen starts.
     */
    public String courseId;
    public String subjectId;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refresh_list);
        courseId = getIntent().getStringExtra("courseid");
        subjectId = getIntent().getStringExtra("subjectid");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.ScreenCallbacks(this, 6));
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.getAllTopics(courseId, subjectId, this);
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        // Stops the refresh indicator for every result, an empty one included.
        swipeRefresh.setRefreshing(false);
        // Clearing before adding keeps repeated loads from stacking duplicate topics.
        adapter.clear();
        for (AllRecordModel topic : list) {
            adapter.add(topic.getTitle());
        }
    }
}
