/*
 * Wraps an inflated element_faculty card, keeping the CardView root and its title TextView as
 * name.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vkgupta.R;

/** A faculty card (element_faculty): the card and the teacher's name. */
public final class ItemViewBinding {
    public final CardView rootView;
    public final TextView name;

    public ItemViewBinding(CardView rootView) {
        this.rootView = rootView;
        this.name = rootView.findViewById(R.id.title);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The layout root must be a CardView for the cast, and it is inflated unattached, so the
        // caller adds it to parent.
        return new ItemViewBinding((CardView) inflater.inflate(R.layout.element_faculty, parent, false));
    }
}
