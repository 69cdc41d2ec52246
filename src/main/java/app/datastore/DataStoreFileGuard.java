/*
 * Resolves the store's file lazily and claims its absolute path in the shared activeFiles set, so
 * two FileDataStore instances are never active on one file at once. Claiming the path returns the
 * file. If the path is already claimed, IllegalStateException is thrown and nothing is returned.
 */
package app.datastore;

import java.io.File;
import java.util.Set;

/** Registers the store's file as active and rejects a second store on the same file. */
public final class DataStoreFileGuard extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final FileDataStore<Object> store;

    public DataStoreFileGuard(FileDataStore<Object> store) {
        super(0);
        this.store = store;
    }

    @Override
    public final Object invoke() {
        File file = (File) this.store.produceFile.invoke();
        String absolutePath = file.getAbsolutePath();
        // The contains check and the add run under the same lock, so two stores racing on one path
        // cannot both see it missing and both claim it.
        synchronized (FileDataStore.activeFilesLock) {
            Set activeFiles = FileDataStore.activeFiles;
            if (!activeFiles.contains(absolutePath)) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                activeFiles.add(absolutePath);
                return file;
            }
            throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
        }
    }
}
