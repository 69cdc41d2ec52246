package android.support.v4.media;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;

import java.util.List;

/** The app's own code that R8 outlined into this package. */
public final class a_2 {

    public static StringBuilder s(String str) {
        return new StringBuilder(str);
    }

    /** The length of the field's text. */
    public static int e(EditText editText) {
        return editText.getText().toString().length();
    }

    /** Stores a list as JSON under the key. */
    public static void z(List<?> list, SharedPreferences.Editor editor, String key) {
        editor.putString(key, new Gson().toJson(list)).apply();
    }

    /** Inflates a layout for the parent. */
    public static View f(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
