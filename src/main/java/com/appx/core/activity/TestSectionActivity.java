package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.SwitchClickListener;
import app.ui.TestSectionAdapter;
import app.views.TestSectionView;
import com.appx.core.model.TestSectionServerModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.vkgupta.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Lets the student pick the sections of a test before it starts ("sections": the test's sections as JSON). */
public class TestSectionActivity extends AppCompatActivity implements TestSectionView {
    public TestSectionActivity activity;
    public boolean isQuizTestSeries;
    public boolean canStartTest;
    public final Set<String> selected = new HashSet<>();
    public RecyclerView list;
    public String testSeriesId;
    public com.appx.core.viewmodel.CourseViewModel coursesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        activity = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        List<TestSectionServerModel> sections = new Gson().fromJson(getIntent().getStringExtra("sections"),
                new TypeToken<List<TestSectionServerModel>>() { }.getType());
        if (sections == null) {
            sections = new ArrayList<>();
        }
        for (TestSectionServerModel section : sections) {
            selected.add(section.id);
        }
        list = findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TestSectionAdapter(sections, this));
        canStartTest = !selected.isEmpty();
        findViewById(R.id.start_test).setOnClickListener(new SwitchClickListener(this, 3));
        // A pull asks the server for the series' sections ("testSeriesId") and shows them
        testSeriesId = getIntent().getStringExtra("testSeriesId");
        coursesViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.appx.core.viewmodel.CourseViewModel.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.a_2(this, 13));
        coursesViewModel.testSections.observe(this, fresh -> {
            swipeRefresh.setRefreshing(false);
            list.setAdapter(new TestSectionAdapter(fresh, this));
        });
    }

    @Override
    public boolean isSelected(TestSectionServerModel model) {
        return selected.contains(model.id);
    }

    @Override
    public void toggleSection(TestSectionServerModel model) {
        if (!selected.remove(model.id)) {
            selected.add(model.id);
        }
        // A test starts only with at least one section picked.
        canStartTest = !selected.isEmpty();
        list.getAdapter().notifyDataSetChanged();
    }
}
