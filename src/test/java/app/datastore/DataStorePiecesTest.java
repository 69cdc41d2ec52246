/*
 * Covers two helpers around the file-backed DataStore. CancelOnScopeEnd fails an update message
 * that never ran once its scope ends. DataStoreFileGuard claims a store's file in the library's
 * own set of active files. The first test passes fresh deferreds through the handler and reads
 * back how they failed; the second claims one temp file twice and expects the second claim to be
 * refused.
 */
package app.datastore;

import static org.junit.Assert.*;

import androidx.datastore.core.SingleProcessDataStore;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public class DataStorePiecesTest {

    @Test
    public void undeliveredUpdateFailsWithItsCauseOrTheScopeCancelledMessage() {
        CompletableDeferred<Object> first = CompletableDeferredKt.CompletableDeferred(null);
        IOException cause = new IOException("disk gone");
        // The handler returns Unit and completes the update's deferred exceptionally with the
        // given cause itself.
        assertSame(Unit.INSTANCE, CancelOnScopeEnd.INSTANCE.invoke(new FileDataStore.Message.Update<>(first), cause));
        assertSame(cause, first.getCompletionExceptionOrNull());

        CompletableDeferred<Object> second = CompletableDeferredKt.CompletableDeferred(null);
        // With a null cause the deferred fails with a CancellationException carrying a fixed
        // message.
        CancelOnScopeEnd.INSTANCE.invoke(new FileDataStore.Message.Update<>(second), null);
        Throwable cancelled = second.getCompletionExceptionOrNull();
        assertTrue(cancelled instanceof CancellationException);
        assertEquals("DataStore scope was cancelled before updateData could complete", cancelled.getMessage());

        // another kind of message is left alone
        CancelOnScopeEnd.INSTANCE.invoke(new FileDataStore.Message<Object>() {
        }, cause);
    }

    @Test
    public void aFileIsClaimedOnceInTheLibrarysActiveSetAndRefusedTheSecondTime() throws IOException {
        File file = File.createTempFile("settings", ".pb");
        // The guard returns the file it claimed and records its absolute path in the library's
        // active set.
        assertSame(file, new DataStoreFileGuard(new FileDataStore<>(() -> file)).invoke());
        assertTrue(SingleProcessDataStore.Companion.getActiveFiles$datastore_core().contains(file.getAbsolutePath()));
        // A second guard on the same path throws IllegalStateException naming the file, so each
        // file can back only one active store.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> new DataStoreFileGuard(new FileDataStore<>(() -> file)).invoke());
        assertTrue(refused.getMessage().startsWith("There are multiple DataStores active for the same file: " + file));
    }
}
