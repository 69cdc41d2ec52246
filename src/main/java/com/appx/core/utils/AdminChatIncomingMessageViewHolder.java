/*
 * RecyclerView holder that only wraps the row view passed in and binds nothing itself.
 */
package com.appx.core.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the admin chat showing an incoming message. */
public class AdminChatIncomingMessageViewHolder extends RecyclerView.ViewHolder {
    public AdminChatIncomingMessageViewHolder(View itemView) {
        super(itemView);
    }
}
