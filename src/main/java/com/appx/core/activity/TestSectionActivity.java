/*
 * Keeps a set of picked section ids and tells TestSeriesViewModel of it after every change.
 * Sections come first from the "sections" JSON extra, then from CourseViewModel's testSections
 * LiveData, fetched when "testSeriesId" is present and again on a pull. Each list goes through
 * show, which picks every section, rebuilds the adapter and calls picked. The adapter asks
 * isSelected for each row and calls toggleSection on taps, after which the rows redraw.
 */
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

/**
 * Lets the student pick the sections of a test before it starts ("sections": the test's sections as JSON,
 * "testSeriesId": the test whose sections the server gives).
 */
public class TestSectionActivity extends AppCompatActivity implements TestSectionView {
    public TestSectionActivity activity;
    public boolean isQuizTestSeries;
    public boolean canStartTest;
    /**
     * Holds ids rather than models, so a section stays recognised across lists that carry the same
     * id; the HashSet keeps each id once.
     */
    public final Set<String> selected = new HashSet<>();
    public RecyclerView list;
    public String testSeriesId;
    public com.appx.core.viewmodel.CourseViewModel coursesViewModel;
    public com.appx.core.viewmodel.TestSeriesViewModel testViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        activity = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        // The test's sections ("testSeriesId") are asked of the server when the picker opens and on a pull
        testSeriesId = getIntent().getStringExtra("testSeriesId");
        // Must exist before show runs below, because picked passes the selection to it.
        testViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.appx.core.viewmodel.TestSeriesViewModel.class);
        // Gson yields null for a missing extra; the null is turned into an empty list below, which
        // leaves canStartTest false.
        List<TestSectionServerModel> sections = new Gson().fromJson(getIntent().getStringExtra("sections"),
                new TypeToken<List<TestSectionServerModel>>() { }.getType());
        list = findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        show(sections == null ? new ArrayList<>() : sections);
        findViewById(R.id.start_test).setOnClickListener(new SwitchClickListener(this, 3));
        coursesViewModel = new androidx.lifecycle.ViewModelProvider(this).get(com.appx.core.viewmodel.CourseViewModel.class);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 13));
        // Every delivery resets the picks to all sections, so a refresh drops the student's
        // deselections.
        coursesViewModel.testSections.observe(this, fresh -> {
            swipeRefresh.setRefreshing(false);
            show(fresh);
        });
        if (testSeriesId != null) {
            coursesViewModel.fetchTestSectionList(testSeriesId);
        }
    }

    /** Shows the sections, all of them picked. */
    private void show(List<TestSectionServerModel> sections) {
        selected.clear();
        for (TestSectionServerModel section : sections) {
            selected.add(section.id);
        }
        list.setAdapter(new TestSectionAdapter(sections, this));
        picked();
    }

    /** A test starts only with at least one section picked; the test shows only their questions. */
    private void picked() {
        canStartTest = !selected.isEmpty();
        testViewModel.setTestSections(testSeriesId, selected);
    }

    @Override
    public boolean isSelected(TestSectionServerModel model) {
        return selected.contains(model.id);
    }

    @Override
    public void toggleSection(TestSectionServerModel model) {
        // remove returns false when the id was absent, which turns it into an add: with {a, b},
        // toggling b leaves {a} and toggling c gives {a, b, c}.
        if (!selected.remove(model.id)) {
            selected.add(model.id);
        }
        picked();
        // The whole list is redrawn because the adapter reads the state through isSelected instead
        // of holding it.
        list.getAdapter().notifyDataSetChanged();
    }
}
