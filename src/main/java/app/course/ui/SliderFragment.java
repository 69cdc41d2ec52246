/*
 * Holds the dialog used for the home slider's pop-up.
 */
package app.course.ui;

import android.app.Dialog;

/** The home slider and its pop-up. */
public class SliderFragment extends BaseFragment {
    public Dialog popUpDialog;
}
