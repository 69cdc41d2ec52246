/*
 * Grab bag of small static helpers for string building, keyboard focus, name lookups and DRM
 * session swaps. It also implements two interfaces: a media-DRM provider that degrades to a dummy
 * DRM, and a Firebase registrar processor that returns a registrar's components unchanged. Neither
 * shared instance holds state, so either can serve in both roles. Most helpers only wrap
 * StringBuilder calls or concatenation.
 */
package app.helpers;

import android.content.SharedPreferences;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.internal.ViewUtils;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class CompatUtils implements ExoMediaDrm.Provider, ComponentRegistrarProcessor {
    public static final CompatUtils instance = new CompatUtils();
    public static final CompatUtils instance2 = new CompatUtils();

    /**
     * The capacity only presizes the builder, and a too-small value still works because
     * StringBuilder grows. For example, (4, "id=", 12345) gives "id=12345".
     */
    public static String concatIntStringInt(int capacity, String prefix, int value) {
        return new StringBuilder(capacity)
                .append(prefix)
                .append(value)
                .toString();
    }

    public static String concatStringInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatStringsWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }

    /**
     * Appends to the caller's builder, so text already in sb stays as a prefix; object must be
     * non-null, or getClass throws.
     */
    public static String description(Object object, StringBuilder sb, String suffix) {
        sb.append(object.getClass().getName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Cuts fromEnd characters off the end and starts at start, so ("abcdef", 2, 1) gives "bcd". A
     * start greater than length minus fromEnd throws StringIndexOutOfBoundsException.
     */
    public static String substring(String text, int fromEnd, int start) {
        return text.substring(start, text.length() - fromEnd);
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    public static String concatFourStrings(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String append(StringBuilder sb, String a, char b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Appends the list's toString form, such as [a, b], then c; the caller's builder is left
     * changed.
     */
    public static String combineStrings(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder startWith(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder startWithAppend(String head, int value, String tail) {
        return new StringBuilder()
                .append(head)
                .append(value)
                .append(tail);
    }

    public static StringBuilder buildWithReceipt(String a, int first, String b, int second, String c) {
        return new StringBuilder().append(a).append(first).append(b).append(second).append(c);
    }

    public static StringBuilder newStringBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static String buildWithIntsAndStrings(String prefix, int width, String separator, int height) {
        return new StringBuilder(prefix).append(width).append(separator).append(height).toString();
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * When value is 0, null is passed to checkNotNullParameter, which throws with message as the
     * parameter name; any other value returns without effect.
     */
    public static void sdkInitWithNullGuard(int value, String message) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, message);
        }
    }

    /**
     * Any non-null argument throws ClassCastException; only null passes.
     */
    public static void checkNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * One listener is shared by all fields. On any focus change it hides the keyboard only when
     * none of the fields has focus at that moment, so moving between them keeps the keyboard up.
     * Afterwards the first field gets focus and the keyboard. An empty array does nothing.
     */
    public static void attachFocusListeners(EditText... editTextArr) {
        int length = editTextArr.length;
        if (length != 0) {
            View.OnFocusChangeListener listener = (view, hasFocus) -> {
                for (EditText field : editTextArr) {
                    if (field.hasFocus()) {
                        return;
                    }
                }
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            };
            for (EditText editText : editTextArr) {
                editText.setOnFocusChangeListener(listener);
            }
            ViewUtils.requestFocusAndShowKeyboard(editTextArr[0]);
        }
    }

    /**
     * Values 1 to 3 map to the names below; anything else, including 0, returns the four-letter
     * text "null", not a null reference.
     */
    public static String describeMode(int mode) {
        if (mode == 1) {
            return "SUSPEND";
        }
        if (mode == 2) {
            return "DROP_OLDEST";
        }
        if (mode == 3) {
            return "DROP_LATEST";
        }
        return "null";
    }

    public static void putStringPref(SharedPreferences pref, String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public static void appendIntCharString(StringBuilder sb, int number, char c, String text) {
        sb.append(number);
        sb.append(c);
        sb.append(text);
    }

    /**
     * Both arguments are null-checked, using the given names in the exception message; only
     * condition is then used for the result.
     */
    public static boolean requireAndTest(xd.b_2 checked, String checkedName, xd.x_2 condition, String conditionName) {
        Intrinsics.checkNotNullParameter(checked, checkedName);
        Intrinsics.checkNotNullParameter(condition, conditionName);
        return condition.a();
    }

    /**
     * Values other than 1 and 2 reach throw null, which raises NullPointerException.
     */
    public static String eventTypeName(int type) {
        if (type == 1) {
            return "MOBILE_APP_INSTALL";
        }
        if (type == 2) {
            return "CUSTOM_APP_EVENTS";
        }
        throw null;
    }

    /**
     * Only 1 has a name; any other value raises NullPointerException through throw null.
     */
    public static String encryptionName(int type) {
        if (type == 1) {
            return "AES256_SIV";
        }
        throw null;
    }

    /**
     * Row-major index that uses the list size as the row width: a 4-element list with row 2 and
     * column 1 gives 9.
     */
    public static int index(List list, int row, int column) {
        return (row * list.size()) + column;
    }

    /** Falls back to a dummy media DRM when the framework one cannot be created. */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // On UnsupportedDrmException the uuid is logged and a DummyExoMediaDrm is returned, so
        // callers always receive a non-null DRM.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + Objects.toString(uuid) + ".");
            return new DummyExoMediaDrm();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * When the sessions differ, the new one is acquired before the previous one is released, and a
     * null on either side skips that call. Passing the same session twice changes no reference
     * counts.
     */
    public static void releaseSessions(DrmSession previousSession, DrmSession newSession) {
        if (previousSession != newSession) {
            if (newSession != null) {
                newSession.acquire(null);
            }
            if (previousSession != null) {
                previousSession.release(null);
            }
        }
    }
}
