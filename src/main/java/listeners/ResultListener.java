/*
 * A single callback with a boxed Boolean status and a message.
 */
package listeners;

public interface ResultListener {
    void onResult(Boolean status, String message);
}
