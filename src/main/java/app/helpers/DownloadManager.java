/*
 * Keeps a single list for the whole process, in the order records were added; last returns the
 * newest record, or null when nothing has been added. Nothing here removes entries, so the list
 * only grows while the process lives.
 */
package app.helpers;

import com.appx.core.model.AllRecordModel;

import java.util.ArrayList;
import java.util.List;

/** The records queued for download in the app; the download screen works on the latest. */
public final class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    public final List<AllRecordModel> queue = new ArrayList<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void add(AllRecordModel record) {
        queue.add(record);
    }

    public AllRecordModel last() {
        return queue.isEmpty() ? null : queue.get(queue.size() - 1);
    }
}
