/*
 * Shows a chat-style list of broadcast messages and sends new text or image broadcasts for the
 * logged-in user through BroadcastViewModel. onCreateView inflates the layout and builds the
 * binding. onViewCreated then creates the view models, the author from the login manager's user id
 * and name, and the list adapter, so binding must exist first and the other fields are set only
 * from there on. sendBroadcastMessage adds a sent message to the adapter at once, while messages
 * observed from the view model's broadcasts list are upserted as they arrive. The broadcast count
 * reported back is stored in shared preferences.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import app.binding.PricingPlanBinding;
import app.click.ChatListeners;
import app.helpers.AppUtils;
import app.helpers.TimeFormatter;
import app.listener.BroadcastCountListener;
import app.listener.ImageMessageListener;
import kotlin.text.StringsKt;
import app.view.ViewBinder;

import com.appx.core.model.BroadcastAdapterModel;
import com.appx.core.model.BroadcastModel;
import com.appx.core.model.ChatUser;
import com.appx.core.utils.BroadcastCustomIncomingImageViewHolder;
import com.appx.core.utils.BroadcastCustomIncomingMessageViewHolder;
import com.appx.core.viewmodel.BroadcastViewModel;
import com.appx.core.viewmodel.VideoRecordViewModel;
import com.google.firebase.database.ServerValue;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.vkgupta.R;

public final class BroadcastFragment
    extends BaseFragment
    implements MessageInput.InputListener, MessageInput.TypingListener, BroadcastCountListener, ImageMessageListener {

    /**
     * Created in onCreateView. Its lock field holds the MessageInput and its cache field holds the
     * MessagesList, and the code casts them to those types.
     */
    public PricingPlanBinding binding;
    /**
     * Built in onViewCreated with the current user id as the chatkit sender id, which the library
     * uses to tell the user's own messages from incoming ones.
     */
    public MessagesListAdapter<BroadcastAdapterModel> chatAdapter;

    public static final int NO_REQUEST = 0;

    public BroadcastViewModel broadcastViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    /**
     * Built from id and name with an empty third argument, and set as the author of messages shown
     * locally.
     */
    public ChatUser author;
    public String id;
    public String name;

    /**
     * Sends one broadcast to the server and then shows it locally; text or image is an empty
     * string when the message carries only the other. The server copy carries "1" or "0" depending
     * on whether the user is blocked, a formatted time and the Firebase server timestamp
     * placeholder, which the database replaces with its own time on write. The local copy uses the
     * device clock in milliseconds instead.
     */
    public void sendBroadcastMessage(String text, String image) {
        broadcastViewModel.sendMessage(
            new BroadcastModel(
                id,
                name,
                text,
                image,
                videoRecordViewModel.isUserBlocked() ? "1" : "0",
                TimeFormatter.format(System.currentTimeMillis()),
                ServerValue.TIMESTAMP,
                "0"
            )
        );
        // Show the message locally right away
        chatAdapter.upsert(
            new BroadcastAdapterModel(
                id,
                name,
                text,
                "0",
                System.currentTimeMillis(),
                author,
                image,
                "",
                ""
            )
        );
    }

    @Override
    public boolean onSubmit(CharSequence input) {
        // Reads the text from the input view's edit field rather than from the input argument and
        // trims surrounding whitespace, so "  hi " becomes "hi".
        String text = StringsKt.trim(
            ((MessageInput) binding.lock).getInputEditText().getText().toString()
        )
            .toString();

        // A blank or whitespace-only entry sends nothing and returns false. Returning true tells
        // the chatkit input that the submit was accepted.
        if (!AppUtils.isNullOrEmpty(text)) {
            sendBroadcastMessage(text, "");
            return true;
        }
        return false;
    }

    @Override
    public void onImageSelected(String image) {
        // An image is sent with empty text.
        sendBroadcastMessage("", image);
    }

    @Override
    public void onBroadcastCount(long count) {
        // The latest count replaces any earlier one under BROADCAST_COUNT; apply saves in the
        // background without blocking.
        sharedPreferences
            .edit()
            .putLong("BROADCAST_COUNT", count)
            .apply();
    }

    /**
     * Typing events are accepted but do nothing.
     */
    @Override
    public void onStartTyping() {}

    @Override
    public void onStopTyping() {}

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(
            view,
            bundle
        );
        // Both view models are scoped to this fragment through ViewModelProvider(this).
        broadcastViewModel = new ViewModelProvider(
            this
        )
            .get(
                BroadcastViewModel.class
            );
        videoRecordViewModel = new ViewModelProvider(
            this
        )
            .get(
                VideoRecordViewModel.class
            );
        // Must run before the author and adapter are built, since both use id.
        id = loginManager
            .getUserId();
        name = loginManager
            .getName();
        author = new ChatUser(
            id,
            name,
            ""
        );
        // Only the incoming holders get custom layouts and view holder classes; outgoing messages
        // keep the library's defaults.
        MessageHolders messageHolders = new MessageHolders();
        MessageHolders.HolderConfig textConfig = messageHolders.incomingTextConfig;
        textConfig.layout = R.layout.item_custom_incoming_message;
        MessageHolders.HolderConfig imageConfig = messageHolders.incomingImageConfig;
        imageConfig.layout = R.layout.item_custom_incoming_image_message;
        textConfig.holder = BroadcastCustomIncomingMessageViewHolder.class;
        imageConfig.holder = BroadcastCustomIncomingImageViewHolder.class;
        chatAdapter = new MessagesListAdapter<>(
            id,
            messageHolders,
            new com.google.firebase.components.ScreenCallbacks(
                this,
                16
            )
        );
        // Message clicks go to the shared broadcast listener.
        chatAdapter.onMessageClickListener = ChatListeners.BROADCAST_LISTENER;
        ((MessagesList) binding.cache).setAdapter(
            chatAdapter
        );
        ((MessageInput) binding.lock)
            .setInputListener(
                this
            );
        ((MessageInput) binding.lock)
            .setTypingListener(
                this
            );
        // The server's broadcasts join the list as they arrive.
        broadcastViewModel.broadcasts.observe(getViewLifecycleOwner(), list -> {
            // Each emission upserts every message in the list again, each with a time of 0 rather
            // than a message time, and with an author rebuilt from the message's user id and name.
            for (BroadcastModel m : list) {
                chatAdapter.upsert(new BroadcastAdapterModel(m.userId, m.userName, m.message, m.type, 0, new ChatUser(m.userId, m.userName, ""), m.image, "", ""));
            }
        });
        // Starts listening and requests the count. Afterwards the input bar is hidden, though its
        // listeners stay attached.
        broadcastViewModel.listenToBroadcast();
        // The fragment receives the result through onBroadcastCount.
        broadcastViewModel.getBroadcastCount(
            this
        );
        ((MessageInput) binding.lock)
            .setVisibility(
                View.GONE
            );
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup viewGroup,
        Bundle savedInstanceState
    ) {
        // Inflated without a parent, so no layout params come from a container.
        View view = inflater.inflate(
            R.layout.fragment_broadcast_layout,
            null,
            false
        );
        // viewId always holds the id looked up last, so the exception below names the first missing
        // view. Both views are required.
        int viewId = R.id.input;
        MessageInput input = (MessageInput) ViewBinder.findChildViewById(
            view,
            viewId
        );
        if (input != null) {
            viewId = R.id.messagesList;
            MessagesList list = (MessagesList) ViewBinder.findChildViewById(
                view,
                viewId
            );
            if (list != null) {
                // The inflated root is cast to RelativeLayout, so the layout's root view must be
                // one.
                binding = new PricingPlanBinding(
                    (RelativeLayout) view,
                    input,
                    list,
                    6
                );
                return binding.getRelativeLayout();
            }
        }
        // getResourceName turns the id into its full resource name, such as the package-qualified
        // id/messagesList.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(
                    viewId
                )
            )
        );
    }
}
