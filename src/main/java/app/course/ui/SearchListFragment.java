/*
 * Keeps the latest text given to search, starting as an empty string.
 */
package app.course.ui;


/** Searches the app's items as the student types. */
public class SearchListFragment extends BaseFragment {
    public String searchText = "";

    public void search(String text) {
        searchText = text;
    }
}
