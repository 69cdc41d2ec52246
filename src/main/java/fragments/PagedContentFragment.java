/*
 * A ContentFragment screen that sets list type "paged" and refresh kind 26 for ContentFragment to
 * use.
 */
package fragments;

/** The content of a course ("courseId"), a page at a time; pulling down reloads it from the first page. */
public class PagedContentFragment extends ContentFragment {

    @Override
    protected int refreshKind() {
        return 26;
    }

    @Override
    protected String listType() {
        return "paged";
    }
}
