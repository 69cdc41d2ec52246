/*
 * Packs a watcher and its two results into a Runnable so they can be posted and delivered later.
 */
package app.state;

/** Hands a watcher's two check results to its listener. */
public final class StateUpdate implements Runnable {
    public final StateWatcher watcher;
    public final boolean withTrue, withFalse;

    public StateUpdate(StateWatcher watcher, boolean withTrue, boolean withFalse) {
        this.watcher = watcher;
        this.withTrue = withTrue;
        this.withFalse = withFalse;
    }

    @Override
    public void run() {
        // Runs on whatever thread executes this Runnable, such as a handler's thread, and passes
        // withTrue as the first argument.
        watcher.listener.onState(withTrue, withFalse);
    }
}
