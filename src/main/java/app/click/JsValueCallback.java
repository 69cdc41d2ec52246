/*
 * Supplies two shared ValueCallback instances chosen by kind; each only casts the received value
 * to String, so a non-null value of another type throws ClassCastException.
 */
package app.click;

import android.webkit.ValueCallback;

public final class JsValueCallback implements ValueCallback {
    /**
     * Shared instances; kind is final, so both can be reused for any number of calls.
     */
    public static final JsValueCallback videoJsCallback = new JsValueCallback(0);

    public static final JsValueCallback webViewCallback = new JsValueCallback(1);
    public final int kind;

    @Override
    public final void onReceiveValue(Object result) {
        switch (kind) {
            case 0: {
                String s = (String) result;
                break;
            }
            default: {
                String s = (String) result;
                break;
            }
        }
    }

    public JsValueCallback(int kind) {
        this.kind = kind;
    }
}
