package com.appx.core.activity;

import android.os.Bundle;

import com.appx.core.model.TestSeriesModel;
import com.vkgupta.R;

import app.click.ParentActivityCallback;
import app.course.ui.FreeTestSeriesFragment;
import app.listeners.TestSeriesListener;

/** Hosts the free test series list. */
public class FreeTestSeriesActivity extends ParentActivityCallback implements TestSeriesListener {
    public TestSeriesModel openedTestSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FreeTestSeriesFragment()).commit();
        }
    }

    @Override
    public void openTestSeries(TestSeriesModel testSeries) {
        openedTestSeries = testSeries;
    }
}
