package app.course.ui;

import app.ui.ResultListAdapter;

/** Test results; their time checks use the time server's time (DispatchRunnable kind 10). */
public class ResultFragment extends BaseFragment {
    public static final int STATIC_ID = 0;
    public ResultListAdapter recyclerAdapter;
}
