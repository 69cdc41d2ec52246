/*
 * A ContentFragment screen whose only own choice is list type "shorts".
 */
package fragments;

/** The short videos (bottom navigation). */
public class ShortsFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "shorts";
    }
}
