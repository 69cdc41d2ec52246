package app.datastore;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;

/** Fails a pending update when the store's scope ends before the update completes. */
public final class CancelOnScopeEnd extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public static final CancelOnScopeEnd INSTANCE = new CancelOnScopeEnd();

    public CancelOnScopeEnd() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FileDataStore.Message message = (FileDataStore.Message) obj;
        Throwable th = (Throwable) obj2;
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message instanceof FileDataStore.Message.Update) {
            FileDataStore.Message.Update update = (FileDataStore.Message.Update) message;
            if (th == null) {
                th = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            update.completion.completeExceptionally(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
