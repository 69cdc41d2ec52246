package fragments;

/** What the user bought (bottom navigation). */
public class MyPurchasesFragment extends ContentFragment {

    @Override
    protected String listType() {
        return "purchases";
    }
}
