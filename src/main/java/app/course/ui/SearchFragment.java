/*
 * Stores the latest search text, empty at first; search does nothing else.
 */
package app.course.ui;

import app.binding.FormBinding;

/** Searches the app's items as the student types. */
public class SearchFragment extends BaseFragment {
    public FormBinding binding;
    public String searchText = "";

    public void search(String text) {
        searchText = text;
    }
}
