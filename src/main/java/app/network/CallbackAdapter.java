/*
 * Nests a callback holder that keeps a reference to the outer call whose outcome it forwards; the
 * holder does nothing beyond storing that reference.
 */
package app.network;

import retrofit2.Call;

/** Retrofit's executor call adapter, kept in the app. */
public final class CallbackAdapter {

    public static final class ExecutorCall {

        /** Forwards a call's outcome on the callback executor, naming the outer call. */
        public static final class ForwardingCallback {
            public final Call<Object> outer;

            public ForwardingCallback(Call<Object> outer) {
                this.outer = outer;
            }
        }
    }
}
