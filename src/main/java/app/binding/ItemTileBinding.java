/*
 * Inflates item_action_row under parent without attaching it, then finds title and action_button
 * inside the LinearLayout root. Only inflate sets a tap listener; the constructor alone leaves the
 * title without one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vkgupta.R;

import app.click.ActionClickListener;
import app.view.ViewBinder;

/** The views of R.layout.item_action_row; a tap on the title acts as a tap on the action (with its sound). */
public final class ItemTileBinding {
    public final LinearLayout root;
    public final TextView title;
    public final View actionView;

    public ItemTileBinding(View root) {
        this.root = (LinearLayout) root;
        this.title = ViewBinder.findChildViewById(root, R.id.title);
        this.actionView = ViewBinder.findChildViewById(root, R.id.action_button);
    }

    public static ItemTileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ItemTileBinding binding = new ItemTileBinding(inflater.inflate(R.layout.item_action_row, parent, false));
        // The title's tap goes to an ActionClickListener holding this binding and code 26; the
        // sibling bindings of this layout pass 20, 25 and 28.
        binding.title.setOnClickListener(new ActionClickListener(binding, 26));
        return binding;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
