/*
 * Carries a downloader and an exception as a Runnable so a failure can be posted as a task; run
 * hands the exception to the downloader's listener through onFailed.
 */
package app.callbacks;

import app.helpers.FileDownloader;

/** Reports a failed download (kind 8) to its listener. */
public final class CallbackTask implements Runnable {
    public final FileDownloader downloader;
    public final Exception error;
    public final int kind;

    public CallbackTask(FileDownloader downloader, Exception error, int kind) {
        this.downloader = downloader;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        downloader.listener.onFailed(error);
    }
}
