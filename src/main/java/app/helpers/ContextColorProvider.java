/*
 * Turns a color resource id into its color value through ContextCompat, resolved against the given
 * context.
 */
package app.helpers;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextColorProvider {

    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }
}
