/*
 * A ContentFragment for the free_courses list, with the default pull listener.
 */
package fragments;

/** The free courses (bottom navigation). */
public class FreeCourseFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "free_courses";
    }
}
