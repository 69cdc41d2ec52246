package app.click;

import com.appx.core.model.BroadcastAdapterModel;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

/** Click listeners of the chat lists. */
public final class ChatListeners {
    /** A tap on a broadcast message does nothing. */
    public static final MessagesListAdapter.OnMessageClickListener<BroadcastAdapterModel> BROADCAST_LISTENER = message -> {
    };
}
