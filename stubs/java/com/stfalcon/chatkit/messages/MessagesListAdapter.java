// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): the messages, newest first,
// each shown by the holder that MessageHolders names for text or image messages.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every message is treated as incoming: the senderId argument is dropped. ChatKit compares
 * senderId with each message user's id so it can pick the outgoing layouts.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder> {
    /**
     * Holds bare messages and never adds date-header rows. ChatKit stores Wrapper objects here and
     * inserts a header wherever the day changes.
     */
    public final List<MESSAGE> items = new ArrayList<>();
    public OnMessageClickListener<MESSAGE> onMessageClickListener;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void upsert(MESSAGE message) {
        // Always prepends, even when a message with the same id is already listed. ChatKit's
        // upsert updates that message in place.
        items.add(0, message);
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        MESSAGE m = items.get(position);
        return m instanceof MessageContentType.Image && ((MessageContentType.Image) m).getImageUrl() != null
                && !((MessageContentType.Image) m).getImageUrl().isEmpty() ? 1 : 0;
    }

    @Override
    public MessageHolders.BaseMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolders.HolderConfig config = viewType == 1 ? holders.incomingImageConfig : holders.incomingTextConfig;
        View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
        try {
            MessageHolders.BaseMessageViewHolder holder = config.holder.getConstructor(View.class).newInstance(view);
            holder.imageLoader = imageLoader;
            return holder;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(MessageHolders.BaseMessageViewHolder holder, int position) {
        MESSAGE message = items.get(position);
        holder.onBind(message);
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) {
                onMessageClickListener.onMessageClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    /** A message of the list as ChatKit wraps it (ClickHandler's message tap reads item). */
    public static class Wrapper<DATA> {
        public DATA item;

        public Wrapper(DATA item) {
            this.item = item;
        }
    }
}
