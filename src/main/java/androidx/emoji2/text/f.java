package androidx.emoji2.text;

import app.helpers.FileDownloader;

import java.io.File;

/** The app's own code that R8 moved into this package: reports a finished download (kind 5). */
public final class f implements Runnable {
    public final FileDownloader downloader;
    public final String url;
    public final File file;
    public final int kind;

    public f(FileDownloader downloader, String url, File file, int kind) {
        this.downloader = downloader;
        this.url = url;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        downloader.listener.onDownloaded(url, file);
    }
}
