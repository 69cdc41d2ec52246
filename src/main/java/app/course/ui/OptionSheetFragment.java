/*
 * Saves selectedOption in BaseFragment's preferences under SELECTED_OPTION; apply writes to disk
 * in the background.
 */
package app.course.ui;

/** A sheet of options; the chosen one is kept in selectedOption. */
public class OptionSheetFragment extends BaseFragment {
    public int selectedOption;

    public void onOptionSelected() {
        preferences.edit().putInt("SELECTED_OPTION", selectedOption).apply();
    }
}
