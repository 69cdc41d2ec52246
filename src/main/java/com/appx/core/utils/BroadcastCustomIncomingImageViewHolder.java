/*
 * Chatkit holder for broadcast image messages: onBind fills the name view and asks the image
 * loader to load message.image into the image view.
 */
package com.appx.core.utils;

import android.view.View;
import android.widget.TextView;

import com.appx.core.model.BroadcastAdapterModel;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.vkgupta.R;

/** A broadcast image message: the sender's name and the image, loaded by the list's image loader. */
public class BroadcastCustomIncomingImageViewHolder extends MessageHolders.BaseMessageViewHolder<BroadcastAdapterModel> {
    public BroadcastCustomIncomingImageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(BroadcastAdapterModel message) {
        ((TextView) itemView.findViewById(R.id.messageUserName)).setText(message.name);
        // imageLoader is inherited from the chatkit base holder, and the image view is looked up
        // by id on every bind.
        imageLoader.loadImage(itemView.findViewById(R.id.image), message.image);
    }
}
