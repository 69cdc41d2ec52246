// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): which holder class and
// layout show incoming text and image messages.
package com.stfalcon.chatkit.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;

public class MessageHolders {
    public HolderConfig incomingTextConfig = new HolderConfig();
    public HolderConfig incomingImageConfig = new HolderConfig();

    public static class HolderConfig {
        public Class<? extends BaseMessageViewHolder> holder;
        public int layout;
    }

    public abstract static class BaseMessageViewHolder<MESSAGE> extends RecyclerView.ViewHolder {
        protected ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBind(MESSAGE message);
    }
}
