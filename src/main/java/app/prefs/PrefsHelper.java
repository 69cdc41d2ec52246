/*
 * Removes a key from shared preferences, saving in the background through apply; clearKey does the
 * same.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PrefsHelper {

    public static void removeKey(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }

    public static void clearKey(SharedPreferences prefs, String key) {
        removeKey(prefs, key);
    }
}
