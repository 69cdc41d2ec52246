package app.datastore;

public final class FailedResult<T> extends State<T> {

    public final Throwable exception;

    public FailedResult(Throwable th) {
        s5.g_2.j(th, "finalException");
        this.exception = th;
    }
}
