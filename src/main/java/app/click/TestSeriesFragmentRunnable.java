package app.click;

import androidx.fragment.app.FragmentManager;
import app.course.ui.CtetChampionFragment;
import com.appx.core.activity.TestSeriesActivity;
import com.vkgupta.R;

/**
 * Swaps the fragment in R.id.layout. Mode 0 shows a new CtetChampionFragment, and any other mode
 * shows the activity's existing testSeriesFragment.
 */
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
                TestSeriesActivity this$0 = activity;
                FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                // A new transaction is started on every run, because a FragmentTransaction can be
                // committed only once and reusing the stored one would throw.
                this$0.transaction = fragmentManager.beginTransaction();
                this$0.transaction.replace(R.id.layout, new CtetChampionFragment(), "CTET CHAMPION");
                // commit() is asynchronous, and it throws IllegalStateException if called after
                // the activity has saved its state.
                this$0.transaction.commit();
                return;
            default:
                TestSeriesActivity this$02 = activity;
                FragmentManager fragmentManager2 = this$02.getSupportFragmentManager();
                this$02.transaction = fragmentManager2.beginTransaction();
                this$02.transaction.replace(R.id.layout, this$02.testSeriesFragment, "TEST_SERIES");
                this$02.transaction.commit();
                return;
        }
    }
}
