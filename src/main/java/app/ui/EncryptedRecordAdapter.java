/*
 * Holds only a settable listener that is told which EncryptedRecordModel was picked.
 */
package app.ui;

/** The recorded classes stored on the device. */
public final class EncryptedRecordAdapter {
    public Listener listener;

    public interface Listener {
        void onRecordClick(com.appx.core.model.EncryptedRecordModel item);
    }
}
