/*
 * A State subclass holding a Throwable; the constructor rejects null, so exception is never null.
 */
package app.datastore;

public final class FailedResult<T> extends State<T> {

    public final Throwable exception;

    public FailedResult(Throwable finalException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(finalException, "finalException");
        this.exception = finalException;
    }
}
