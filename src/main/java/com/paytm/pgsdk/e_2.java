package com.paytm.pgsdk;

/** The app's own code that R8 moved into this package. */
public final class e_2 {

    /** Reads back a value the app stored (cd, report_url). It is handed back as stored. */
    public static String b(String stored) {
        return stored;
    }

    /** A download size label: megabytes with one decimal from 1 MB up, else whole kilobytes ("0K" below 1 KB). */
    public static String c(int bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fMB", bytes / (1024f * 1024f));
        }
        return Math.max(bytes, 0) / 1024 + "K";
    }
}
