/*
 * Compares list items as strings for DiffUtil, so identity and content use the same test. Two
 * nulls count as equal, and a non-String item throws ClassCastException.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class StringDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        return Objects.equals((String) first, (String) second);
    }

    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        return Objects.equals((String) first, (String) second);
    }
}
