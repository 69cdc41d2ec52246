package com.paytm.pgsdk;

/** The app's own code that R8 moved into this package. */
public final class e_2 {

    /** Reads back a value the app stored (cd, report_url). It is handed back as stored. */
    public static String b(String stored) {
        return stored;
    }
}
