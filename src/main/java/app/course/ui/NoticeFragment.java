package app.course.ui;

import java.util.List;

import app.ui.NoticeListAdapter;

/** Notices shown fifteen at a time (DispatchRunnable kind 11 adds the next fifteen). */
public class NoticeFragment extends BaseFragment {
    public static final int STATIC_ID = 0;
    public NoticeListAdapter recyclerAdapter;
    public List<String> recyclerList;
    public boolean isLoading;
}
