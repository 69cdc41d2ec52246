/*
 * Swaps the fragment shown in R.id.layout on TestSeriesActivity. Mode 0 puts in a new
 * CtetChampionFragment, and any other mode puts back the activity's existing testSeriesFragment,
 * each under its own tag.
 */
package app.click;

import app.course.ui.CtetChampionFragment;
import com.appx.core.activity.TestSeriesActivity;
import com.vkgupta.R;

public final class TestSeriesFragmentRunnable implements Runnable {
    public final int mode;
    public final TestSeriesActivity activity;

    public TestSeriesFragmentRunnable(TestSeriesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Each run starts a new transaction and stores it on the activity. commit
                // schedules the change instead of applying it at once.
                activity.transaction = activity.getSupportFragmentManager().beginTransaction();
                activity.transaction.replace(R.id.layout, new CtetChampionFragment(), "CTET CHAMPION");
                activity.transaction.commit();
                return;
            default:
                activity.transaction = activity.getSupportFragmentManager().beginTransaction();
                activity.transaction.replace(R.id.layout, activity.testSeriesFragment, "TEST_SERIES");
                activity.transaction.commit();
                return;
        }
    }
}
