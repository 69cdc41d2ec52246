package app.callbacks;

/** The owner of queued callbacks. */
public final class CallbackOwner {
    public static final int STATIC_ID = 0;
}
