/*
 * Holds only a Context, set from outside; it has no rows or binding.
 */
package app.ui;

import android.content.Context;

/** The study-material PDFs of a category. */
public final class StudyListAdapter {
    public Context context;
}
