/*
 * Builds a chat screen on the chatkit message list: incoming text and image messages are drawn by
 * custom view holders and layouts, the adapter is given the signed-in user's id, and a voice
 * recorder view is added on top of the layout.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.BroadcastAdapterModel;
import com.appx.core.utils.BroadcastCustomIncomingImageViewHolder;
import com.appx.core.utils.BroadcastCustomIncomingMessageViewHolder;
import com.devlomi.record_view.RecordView;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.vkgupta.R;

import app.helpers.LoginPrefs;

/** The chat between the user and the institute's admin; its images load through the chat image loader. */
public class AdminUserChatActivity extends AppCompatActivity {
    public MessagesListAdapter<BroadcastAdapterModel> chatAdapter;
    public RecordView recordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_broadcast_layout);
        // Both the holder class and its layout are overridden for each incoming type; outgoing
        // messages keep chatkit's default holders.
        MessageHolders holders = new MessageHolders();
        holders.incomingTextConfig.holder = BroadcastCustomIncomingMessageViewHolder.class;
        holders.incomingTextConfig.layout = R.layout.item_custom_incoming_message;
        holders.incomingImageConfig.holder = BroadcastCustomIncomingImageViewHolder.class;
        holders.incomingImageConfig.layout = R.layout.item_custom_incoming_image_message;
        // chatkit compares each message's sender id with this one to tell the user's own messages
        // from incoming ones; the third argument is the image loader.
        chatAdapter = new MessagesListAdapter<>(LoginPrefs.getInstance().getUserId(), holders, new com.google.firebase.components.ScreenCallbacks(this, 1));
        ((MessagesList) findViewById(R.id.messagesList)).setAdapter(chatAdapter);
        // The voice recorder records only once RECORD_AUDIO is granted
        recordView = new RecordView(this);
        recordView.setRecordPermissionHandler(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 0));
        // addContentView lays the recorder over the already inflated layout rather than replacing
        // it.
        addContentView(recordView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
