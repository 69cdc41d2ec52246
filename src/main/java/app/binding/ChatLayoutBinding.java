/*
 * bind looks up the required children in order, message_list then open_chat, and builds the
 * binding only when both are present. Otherwise it throws a NullPointerException that names the
 * resource that was missing.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

import app.view.ViewBinder;

/** Binding of the live screen's chat panel (chat_layout): the message list and the button to the full chat. */
public final class ChatLayoutBinding {
    public final LinearLayout chatPanel;
    public final RecyclerView messageList;
    public final Button openChat;

    public ChatLayoutBinding(LinearLayout chatPanel, RecyclerView messageList, Button openChat) {
        this.chatPanel = chatPanel;
        this.messageList = messageList;
        this.openChat = openChat;
    }

    public static ChatLayoutBinding bind(View view) {
        // id always holds the id of the latest lookup, so after a failure it names the view that
        // was missing.
        int id = R.id.message_list;
        RecyclerView messageList = ViewBinder.findChildViewById(view, id);
        if (messageList != null) {
            // Example: message_list is found but open_chat isn't, so the exception names
            // open_chat.
            id = R.id.open_chat;
            Button openChat = ViewBinder.findChildViewById(view, id);
            if (openChat != null) {
                // The view itself must be a LinearLayout, or this cast throws.
                return new ChatLayoutBinding((LinearLayout) view, messageList, openChat);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
