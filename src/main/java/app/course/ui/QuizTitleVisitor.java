/*
 * When run, sets the quiz title adapter's serverTime to the device clock in milliseconds, whatever
 * the kind; recyclerAdapter must already be set.
 */
package app.course.ui;

/** Background work of the quiz title list; kind 2 notes the time the list was opened. */
public final class QuizTitleVisitor implements Runnable {
    public final QuizTestTitleFragment fragment;
    public final int kind;

    public QuizTitleVisitor(QuizTestTitleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.recyclerAdapter.serverTime = System.currentTimeMillis();
    }
}
