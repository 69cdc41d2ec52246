/*
 * Groups what one watch needs: the source to query, the handler whose thread receives results, and
 * the listener that StateUpdate calls with them. All three are fixed when the watcher is built.
 */
package app.state;

import android.os.Handler;

/** Checks a source on a worker thread and hands both results to the handler's thread (DispatchRunnable default kind). */
public final class StateWatcher {
    public final Object lock = new Object();
    public final Source source;
    public final Handler handler;
    public final Listener listener;

    public interface Source {
        boolean check(boolean flag);
    }

    public interface Listener {
        void onState(boolean withTrue, boolean withFalse);
    }

    public StateWatcher(Source source, Handler handler, Listener listener) {
        this.source = source;
        this.handler = handler;
        this.listener = listener;
    }
}
