package app.network;

import retrofit2.Callback;

/** A server call's callback. */
public interface ResponseCallback extends Callback<Object> {
}
