package app.course.ui;

import app.binding.FormBinding;

/** Searches the app's items as the student types. */
public class SearchFragment extends BaseFragment {
    public static final int STATIC_ID = 0;
    public FormBinding binding;
    public String searchText = "";

    public void search(String text) {
        searchText = text;
    }
}
