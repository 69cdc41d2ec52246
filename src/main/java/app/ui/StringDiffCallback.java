package app.ui;

import java.util.Objects;

/**
 * Diff callback for String items. Both checks use value equality, so two nulls count as equal.
 */
public final class StringDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {
    @Override
    public final boolean a(Object first, Object second) {
        return Objects.equals((String) first, (String) second);
    }

    @Override
    public final boolean b(Object first, Object second) {
        return Objects.equals((String) first, (String) second);
    }
}
