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

    public static String concatIntStringInt(int i, String prefix, int value) {
        return new StringBuilder(i)
                .append(prefix)
                .append(value)
                .toString();
    }

    public static String concatStringInt(String str, int i2) {
        return str + i2;
    }

    public static String concatStringsWithCapacity(int i, String str, String str2, String str3) {
        return new StringBuilder(i)
                .append(str)
                .append(str2)
                .append(str3)
                .toString();
    }

    public static String description(Object obj, StringBuilder sb, String s) {
        sb.append(obj.getClass().getName());
        sb.append(s);
        return sb.toString();
    }

    public static String substring(String str, int length, int i2) {
        return str.substring(i2, str.length() - length);
    }

    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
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

    public static String combineStrings(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder getInitialCapacity(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder startWithAppend(String str, int nested, String tail) {
        return new StringBuilder()
                .append(str)
                .append(nested)
                .append(tail);
    }

    public static StringBuilder buildWithReceipt(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder().append(str).append(i).append(str2).append(i2).append(str3);
    }

    public static StringBuilder newStringBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static String buildWithIntsAndStrings(String str, int width, String separator, int height) {
        return new StringBuilder(str).append(width).append(separator).append(height).toString();
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void sdkInitWithNullGuard(int value, String message) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, message);
        }
    }

    public static void checkNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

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

    public static String describeMode(int i) {
        if (i == 1) {
            return "SUSPEND";
        }
        if (i == 2) {
            return "DROP_OLDEST";
        }
        if (i == 3) {
            return "DROP_LATEST";
        }
        return "null";
    }

    public static void putStringPref(SharedPreferences pref, String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public static void appendIntCharString(StringBuilder sb, int i, char c, String str) {
        sb.append(i);
        sb.append(c);
        sb.append(str);
    }

    public static boolean requireAndTest(xd.b_2 str1, String str2, xd.x_2 x2, String str3) {
        Intrinsics.checkNotNullParameter(str1, str2);
        Intrinsics.checkNotNullParameter(x2, str3);
        return x2.a();
    }

    public static String eventTypeName(int i) {
        if (i == 1) {
            return "MOBILE_APP_INSTALL";
        }
        if (i == 2) {
            return "CUSTOM_APP_EVENTS";
        }
        throw null;
    }

    public static String encryptionName(int i) {
        if (i == 1) {
            return "AES256_SIV";
        }
        throw null;
    }

    public static int index(List list, int i, int i2) {
        return (i * list.size()) + i2;
    }

    /** Falls back to a dummy media DRM when the framework one cannot be created. */
    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e2) {
            Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + Objects.toString(uuid) + ".");
            return new DummyExoMediaDrm();
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    public static void releaseSessions(DrmSession drmSession, DrmSession drmSession2) {
        if (drmSession != drmSession2) {
            if (drmSession2 != null) {
                drmSession2.acquire(null);
            }
            if (drmSession != null) {
                drmSession.release(null);
            }
        }
    }
}
