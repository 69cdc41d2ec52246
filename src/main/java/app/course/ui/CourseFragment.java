package app.course.ui;

import app.ui.TestListAdapter;

/** The courses of a category, from which a host activity picks one. */
public class CourseFragment extends BaseFragment {
    public static final int COURSE_LAUNCH_CODE = 0;
    public static final int STATIC_ID = 0;
    public TestListAdapter recyclerAdapter;
}
