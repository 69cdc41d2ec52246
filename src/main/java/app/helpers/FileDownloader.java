/*
 * Each download call starts a fresh thread that runs a DispatchTask built from this downloader,
 * the file name, the URL and kind 5, so several calls run side by side. The handler is bound to
 * the main looper when the object is built, and ProgressTask reaches the listener through this
 * object's public field.
 */
package app.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchTask;

import java.io.File;

/**
 * Downloads a file into the app's files dir on a background thread (app.dispatch.DispatchTask kind 5);
 * progress, completion and failure reach the listener on the main thread.
 */
public final class FileDownloader {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Listener listener;

    public interface Listener {
        void onProgress(int read, int total);

        void onDownloaded(String url, File file);

        void onFailed(Exception e);
    }

    public FileDownloader(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void download(String fileName, String url) {
        new Thread(new DispatchTask(this, fileName, url, 5)).start();
    }
}
