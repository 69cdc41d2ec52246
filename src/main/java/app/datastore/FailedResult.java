package app.datastore;

public final class FailedResult<T> extends State<T> {

    public final Throwable exception;

    public FailedResult(Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "finalException");
        this.exception = th;
    }
}
