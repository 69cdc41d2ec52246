package helpers;

import android.content.Context;
import android.util.TypedValue;

public final class DrawableUtils {

    /** dp in pixels for the context's screen. */
    public static int getDrawable(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
