/*
 * A ContentFragment screen that sets list type "listing" and refresh kind 22 for ContentFragment
 * to use.
 */
package fragments;

/** The listings of a course ("courseId"); pulling down reloads them. */
public class ListingFragment extends ContentFragment {

    @Override
    protected int refreshKind() {
        return 22;
    }

    @Override
    protected String listType() {
        return "listing";
    }
}
