/*
 * The downloads arrive untyped, so implementations must cast them.
 */
package callbacks;

/** Receives the stored downloads (a List of DownloadItem). */
public interface ResultCallback {
    void removeMissingFiles(Object downloads);
}
