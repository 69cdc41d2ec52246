/*
 * Inflates item_action_row under parent without attaching it, then finds title and action_button
 * inside the LinearLayout root. Only inflate sets a tap listener; the constructor alone leaves the
 * action button without one.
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

/** The views of R.layout.item_action_row; the action acts as a tap on the whole row. */
public final class ItemLayoutBinding {
    public final LinearLayout root;
    public final TextView title;
    public final View actionView;

    public ItemLayoutBinding(View root) {
        this.root = (LinearLayout) root;
        this.title = ViewBinder.findChildViewById(root, R.id.title);
        this.actionView = ViewBinder.findChildViewById(root, R.id.action_button);
    }

    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ItemLayoutBinding binding = new ItemLayoutBinding(inflater.inflate(R.layout.item_action_row, parent, false));
        // Unlike the sibling bindings, which listen on the title, this one listens on the action
        // button, with code 28.
        binding.actionView.setOnClickListener(new ActionClickListener(binding, 28));
        return binding;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
