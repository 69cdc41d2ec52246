/*
 * Handles each message left undelivered when the store's scope ends. Only Update messages are
 * acted on: their completion is failed, so a caller awaiting updateData does not wait forever.
 * Other message kinds pass through untouched, and the result is always Unit. The function keeps no
 * state, so the single INSTANCE is shared.
 */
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
    public final Object invoke(Object msg, Object error) {
        FileDataStore.Message message = (FileDataStore.Message) msg;
        Throwable cause = (Throwable) error;
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message instanceof FileDataStore.Message.Update) {
            FileDataStore.Message.Update update = (FileDataStore.Message.Update) message;
            // A null cause means the scope ended without an error, so a CancellationException is
            // made up, because completeExceptionally needs a real throwable.
            if (cause == null) {
                cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
            }
            update.completion.completeExceptionally(cause);
        }
        return kotlin.Unit.INSTANCE;
    }
}
