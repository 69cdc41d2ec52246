/*
 * inflate inflates activity_live_player1 with no parent and requires its chat_layout child. If
 * that child is missing, it throws a NullPointerException naming the child. Otherwise it passes
 * the child to ChatLayoutBinding.bind, which checks the message list and open-chat button in turn.
 * One inflate call therefore either returns a complete binding or throws. The root must be a
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vkgupta.R;

import app.view.ViewBinder;

/** Binding of activity_live_player1: the live screen with its included chat panel. */
public final class LivePlayerBinding {
    public final LinearLayout rootView;
    public final ChatLayoutBinding chatLayout;

    public LivePlayerBinding(LinearLayout rootView, ChatLayoutBinding chatLayout) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
    }

    public static LivePlayerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_live_player1, null, false);
        View chat = ViewBinder.findChildViewById(root, R.id.chat_layout);
        if (chat == null) {
            // Fails before ChatLayoutBinding.bind runs, so the message names chat_layout itself
            // and not one of its children.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.chat_layout)));
        }
        return new LivePlayerBinding((LinearLayout) root, ChatLayoutBinding.bind(chat));
    }
}
