/*
 * Writes everything under the single tag "Appx", at debug, info, verbose or error level.
 * String.valueOf turns a null message into "null" instead of throwing. The format variants go
 * through String.format, which throws on a bad pattern or a missing argument.
 */
package app.logging;

import android.util.Log;

/** The app's log. */
public final class AppLogger {
    private static final String TAG = "Appx";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logDetail(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
