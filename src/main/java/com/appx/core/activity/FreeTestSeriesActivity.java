/*
 * Hosts FreeTestSeriesFragment and acts as its TestSeriesListener: a chosen series is remembered
 * in openedTestSeries and handed to open. open copies the series' id, title, logo, paid flag and
 * price into a QuizTestSeriesDataModel, stores it as the selected quiz series in
 * TestSeriesViewModel, and starts TestSeriesActivity.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

import app.click.ParentActivityCallback;
import app.course.ui.FreeTestSeriesFragment;
import app.listeners.TestSeriesListener;

/** Hosts the free test series list; a series opens as its quiz list (TestSeriesActivity). */
public class FreeTestSeriesActivity extends ParentActivityCallback implements TestSeriesListener {
    public TestSeriesModel openedTestSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Added only on a fresh start, because after recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FreeTestSeriesFragment()).commit();
        }
    }

    @Override
    public void openTestSeries(TestSeriesModel testSeries) {
        openedTestSeries = testSeries;
        open(this, testSeries);
    }

    /** Opens a series as its quiz list, as a row's tap and a shared TestSeries link (DynamicLinksActivity) do. */
    public static void open(AppCompatActivity from, TestSeriesModel testSeries) {
        QuizTestSeriesDataModel series = new QuizTestSeriesDataModel();
        series.id = testSeries.getId();
        series.title = testSeries.getTitle();
        series.logo = testSeries.getLogo();
        series.is_paid = testSeries.is_paid;
        // A series sent without an offer price is offered at its price.
        series.offer_price = testSeries.getOfferPrice() != null ? testSeries.getOfferPrice() : testSeries.getPrice();
        // The view model is scoped to the calling activity, and TestSeriesActivity is started
        // without extras, so the intent itself carries nothing about the series.
        new ViewModelProvider(from).get(TestSeriesViewModel.class).setSelectedQuizTestSeries(series);
        from.startActivity(new Intent(from, TestSeriesActivity.class));
    }
}
