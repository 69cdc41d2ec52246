package androidx.activity;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's own code that R8 outlined into this package. */
public final class b_2 {

    /** Stores a string in the default preferences. */
    public static void s(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
