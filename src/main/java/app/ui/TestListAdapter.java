package app.ui;

/** The tests of a course. */
public final class TestListAdapter {
    public long serverTime;
}
