/*
 * Holds only the holder type, whose root field keeps a row's FormBinding.
 */
package app.ui;

import app.binding.FormBinding;

/** Form rows; a row's submit button comes back on after its debounce (DispatchRunnable kind 1). */
public final class SubmitAdapter {
    public static final class SubmitHolder {
        public FormBinding root;
    }
}
