/*
 * Formats epoch milliseconds in the device's time zone as day, short English month, year, and
 * 12-hour time with AM or PM, using a new formatter on every call.
 */
package app.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The time of a chat message as shown and sent. */
public final class TimeFormatter {
    public static String format(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(millis));
    }
}
