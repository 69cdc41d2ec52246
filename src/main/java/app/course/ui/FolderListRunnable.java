/*
 * When run, refreshes every row of the folder list's adapter; the adapter must already be set, or
 * run throws a NullPointerException.
 */
package app.course.ui;

/** Posted to the folder list after the loader row is dropped: the list shows its rows anew. */
public final class FolderListRunnable implements Runnable {
    public final FolderListFragment fragment;
    public final int kind;

    public FolderListRunnable(FolderListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
