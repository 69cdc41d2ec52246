/*
 * After the view is created, runs DispatchRunnable kind 10 on a new single-thread executor, so
 * that work happens off the main thread, where views must not be touched.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;

import app.ui.DispatchRunnable;
import app.ui.ResultListAdapter;

/** Test results; their time checks use the time server's time (DispatchRunnable kind 10). */
public class ResultFragment extends BaseFragment {
    public ResultListAdapter recyclerAdapter;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Executors.newSingleThreadExecutor().execute(new DispatchRunnable(this, 10));
    }
}
