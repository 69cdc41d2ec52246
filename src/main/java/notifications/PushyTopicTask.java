/*
 * A Runnable that subscribes or unsubscribes the device to the given Pushy topics on whatever
 * thread runs it.
 */
package notifications;

import android.content.Context;

import app.logging.AppLogger;
import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;

/** Sends topics to Pushy off the main thread: kind 0 unsubscribes, kind 1 subscribes. */
public final class PushyTopicTask implements Runnable {
    public final String[] topics;
    public final Context context;
    public final int kind;

    public PushyTopicTask(String[] topics, Context context, int kind) {
        this.topics = topics;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Only kind 0 unsubscribes and every other kind subscribes. A PushyException is logged
            // and swallowed, so the caller never sees the failure.
            if (kind == 0) {
                Pushy.unsubscribe(topics, context);
            } else {
                Pushy.subscribe(topics, context);
            }
        } catch (PushyException e) {
            AppLogger.logError(e);
        }
    }
}
