/*
 * A ContentFragment for the help list, with the default pull listener.
 */
package fragments;

/** Help topics (bottom navigation). */
public class HelpFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "help";
    }
}
