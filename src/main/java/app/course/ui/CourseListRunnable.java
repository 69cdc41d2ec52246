/*
 * When run, refreshes every row of the course list's adapter; the adapter must already have been
 * set by showList, or run throws.
 */
package app.course.ui;

/** Posted to the course list after a page of courses is added: the list shows its rows anew. */
public final class CourseListRunnable implements Runnable {
    public final CourseListFragment fragment;
    public final int kind;

    public CourseListRunnable(CourseListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
