/*
 * Keeps the list of downloads as one JSON array in a private preferences file, under a single key.
 * Every operation re-reads and parses the whole array. add and delete change that array and write
 * it back, so the stored string is the only shared state.
 */
package downloads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import callbacks.ResultCallback;

/** The downloads the app has made, kept in their own preferences. */
public class DownloadManager {
    private static final String KEY = "DOWNLOADS";
    private final SharedPreferences prefs;

    public DownloadManager(Context context) {
        this.prefs = context.getSharedPreferences("downloads", Context.MODE_PRIVATE);
    }

    public List<DownloadItem> list() {
        // An absent key parses as an empty list, so first use needs no setup. Gson builds a
        // mutable list, which add and delete change in place.
        return new Gson().fromJson(prefs.getString(KEY, "[]"), new TypeToken<List<DownloadItem>>() {
        }.getType());
    }

    public void add(DownloadItem item) {
        List<DownloadItem> items = list();
        items.add(item);
        // There is no duplicate check, so adding an item whose id is already stored keeps both.
        // apply() updates the in-memory preferences at once and writes the file in the background.
        prefs.edit().putString(KEY, new Gson().toJson(items)).apply();
    }

    /** Hands the stored downloads to the callback. */
    public void getDownloads(ResultCallback callback) {
        // Passes the whole stored list through the callback's removeMissingFiles. The stored list
        // itself is not changed here.
        callback.removeMissingFiles(list());
    }

    public void delete(int id) {
        List<DownloadItem> items = list();
        // Removes every entry with that id. An unknown id leaves the list as it was, though it is
        // still written back.
        items.removeIf(item -> item.getId() == id);
        prefs.edit().putString(KEY, new Gson().toJson(items)).apply();
    }
}
