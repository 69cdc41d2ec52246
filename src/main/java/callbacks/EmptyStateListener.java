/*
 * Implemented by list screens; callers decide when a list counts as empty.
 */
package callbacks;

/** A list screen that can show that it has nothing to list. */
public interface EmptyStateListener {
    void showEmptyState();
}
