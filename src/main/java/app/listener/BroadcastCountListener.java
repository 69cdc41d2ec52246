/*
 * A single callback that receives a count of broadcasts as a long value.
 */
package app.listener;

public interface BroadcastCountListener {
    void onBroadcastCount(long count);
}
