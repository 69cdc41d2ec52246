/*
 * A Runnable holding one progress reading; run passes read and total unchanged to the downloader's
 * listener, on whichever thread executes it.
 */
package app.helpers;

/** Reports a download's progress (kind 0) to its listener. */
public final class ProgressTask implements Runnable {
    public final FileDownloader downloader;
    public final int read;
    public final int total;
    public final int kind;

    public ProgressTask(FileDownloader downloader, int read, int total, int kind) {
        this.downloader = downloader;
        this.read = read;
        this.total = total;
        this.kind = kind;
    }

    @Override
    public void run() {
        downloader.listener.onProgress(read, total);
    }
}
