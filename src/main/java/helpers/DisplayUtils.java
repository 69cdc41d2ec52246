/*
 * Converts dp to whole pixels by display density, with rounding: 10 dp at density 1.5 gives 15 px.
 */
package helpers;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {

    /** dp in pixels for the context's screen. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
