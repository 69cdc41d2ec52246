/*
 * Pairs a list screen's root with its RecyclerView, both handed in by the caller; nothing is
 * inflated or looked up here.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A screen that is one list. */
public final class RecyclerListBinding {
    public final View root;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
