/*
 * Holds only a Context, set from outside; it has no rows or binding.
 */
package app.ui;

import android.content.Context;

/** Recorded classes held as Zoom links. */
public final class ZoomRecordAdapter {
    public Context context;
}
