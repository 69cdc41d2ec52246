/*
 * Builds the quiz-title fragment with the "subjectId" extra as its argument, then hands placement
 * to a TestSeriesFragmentRunnable given the "mode" extra, which defaults to 1.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.click.ParentActivityCallback;
import app.click.TestSeriesFragmentRunnable;
import app.course.ui.QuizTestTitleFragment;
import app.listener.TestSeriesListener;
import com.vkgupta.R;

/**
 * Hosts a test series: its quiz titles (subjectId extra), or with mode 0 the CTET Champion page.
 */
public class TestSeriesActivity extends ParentActivityCallback implements TestSeriesListener {
    public FragmentTransaction transaction;
    public Fragment testSeriesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        testSeriesFragment = new QuizTestTitleFragment();
        Bundle args = new Bundle();
        args.putString("subjectId", getIntent().getStringExtra("subjectId"));
        testSeriesFragment.setArguments(args);
        // Posting to R.id.layout runs the runnable on the main thread after the view has been
        // attached, not inside onCreate.
        findViewById(R.id.layout).post(new TestSeriesFragmentRunnable(this, getIntent().getIntExtra("mode", 1)));
    }
}
