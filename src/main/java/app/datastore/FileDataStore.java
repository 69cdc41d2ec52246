/*
 * Holds a file producer and exposes the active-file set and its lock from SingleProcessDataStore's
 * companion, reached through the library's internal getters. Message.Update carries the deferred
 * that answers an updateData call.
 */
package app.datastore;

import androidx.datastore.core.SingleProcessDataStore;

import java.io.File;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;

/**
 * The app's name for androidx.datastore.core.SingleProcessDataStore, with only the members its
 * pieces here use: the library keeps its own Message, State and produceFile private. The active
 * files are the library's own set, so a file claimed here is claimed for its stores too.
 */
public final class FileDataStore<T> {
    /**
     * Both are fetched once, when this class is first loaded.
     */
    public static final Set<String> activeFiles = SingleProcessDataStore.Companion.getActiveFiles$datastore_core();
    public static final Object activeFilesLock = SingleProcessDataStore.Companion.getActiveFilesLock$datastore_core();

    public final Function0<File> produceFile;

    public FileDataStore(Function0<File> produceFile) {
        this.produceFile = produceFile;
    }

    /** What the store's actor is sent. */
    public abstract static class Message<T> {

        /** An updateData call; completion answers its caller. */
        public static final class Update<T> extends Message<T> {
            public final CompletableDeferred<T> completion;

            public Update(CompletableDeferred<T> completion) {
                this.completion = completion;
            }
        }
    }
}
