/*
 * Keeps no-argument callbacks in a public, mutable ArrayList; callers add to it directly, and
 * insertion order is the order kept.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

/** Callbacks queued to run together (DispatchRunnable kind 27 runs them in order). */
public final class CallbackList {
    public final List<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void invoke();
    }
}
