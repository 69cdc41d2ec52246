/*
 * Chatkit holder for broadcast text messages; onBind writes the sender name and the text into
 * views found by id.
 */
package com.appx.core.utils;

import android.view.View;
import android.widget.TextView;

import com.appx.core.model.BroadcastAdapterModel;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.vkgupta.R;

/** A broadcast text message: the sender's name, the text and the time. */
public class BroadcastCustomIncomingMessageViewHolder extends MessageHolders.BaseMessageViewHolder<BroadcastAdapterModel> {
    public BroadcastCustomIncomingMessageViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Views are looked up on each bind rather than cached, so the row layout must contain both
     * ids.
     */
    @Override
    public void onBind(BroadcastAdapterModel message) {
        ((TextView) itemView.findViewById(R.id.messageUserName)).setText(message.name);
        ((TextView) itemView.findViewById(R.id.messageText)).setText(message.text);
    }
}
