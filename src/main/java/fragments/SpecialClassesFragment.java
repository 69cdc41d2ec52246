/*
 * A ContentFragment screen whose only own choice is list type "special_classes".
 */
package fragments;

/** The special classes (bottom navigation). */
public class SpecialClassesFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "special_classes";
    }
}
