package androidx.activity;

import android.os.Parcelable;
import android.os.Bundle;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/** The app's own code that R8 outlined into this package. */
public final class b_2 {

    /** Stores a string in the default preferences. */
    public static void s(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** Inflates a row layout into its parent. */
    public static View h(ViewGroup parent, int layout, ViewGroup root, boolean attach, String what) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
        Intrinsics.checkNotNullExpressionValue(view, what);
        return view;
    }

    /** A Bundle holding two parcelables. */
    public static Bundle g(String k1, Parcelable v1, String k2, Parcelable v2) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(k1, v1);
        bundle.putParcelable(k2, v2);
        return bundle;
    }
}
