/*
 * Gives a download's creation time as a long key, so downloads can be ordered with
 * Comparator.comparingLong. One shared, stateless INSTANCE serves every caller.
 */
package fragments;

import java.util.function.ToLongFunction;

import downloads.DownloadItem;

/** Orders downloads by when they were made. */
public final class DownloadSortKey implements ToLongFunction<DownloadItem> {
    public static final DownloadSortKey INSTANCE = new DownloadSortKey();

    @Override
    public long applyAsLong(DownloadItem item) {
        return item.getCreated();
    }
}
