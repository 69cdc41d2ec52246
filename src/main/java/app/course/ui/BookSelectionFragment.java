/*
 * When onOptionSelected is called, it writes the chosen book option to preferences under
 * BOOK_SELECTED_OPTION.
 */
package app.course.ui;

/** The choice of books with a course; the chosen option is kept in selectedOption. */
public class BookSelectionFragment extends BaseFragment {
    public int selectedOption;

    public void onOptionSelected() {
        preferences.edit().putInt("BOOK_SELECTED_OPTION", selectedOption).apply();
    }
}
