/*
 * Plays a live class and shows its chat: VideoPlayerFragment gets the intent extras as its
 * arguments, and one chat request by "live_id" fills chatList. Two CommentAdapter instances, the
 * panel's and the sheet's, both read that single list, so the sheet shows whatever had loaded when
 * it opened. openChat hides the panel and hands dismissal to LiveChatDismissListener.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.LiveChatModel;
import com.appx.core.model.LiveChatResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CommentListBinding;
import app.binding.LivePlayerBinding;
import app.click.LiveChatDismissListener;
import app.course.ui.VideoPlayerFragment;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A live class (extras "live_id", "videoId") in the YouTube player: its chat from the server in a panel, and the whole chat in a sheet. */
public class LivePlayer1Activity extends AppCompatActivity {
    public LivePlayerBinding binding;
    /**
     * Shared by every CommentAdapter of this activity; in the shown code it is only appended to,
     * when the chat response arrives.
     */
    public final List<LiveChatModel> chatList = new ArrayList<>();
    public BottomSheetDialog chatDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LivePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Added only on a fresh start, because after recreation the fragment manager restores the
        // player.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.video_container, VideoPlayerFragment.class, getIntent().getExtras()).commit();
        }
        binding.chatLayout.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.chatLayout.messageList.setAdapter(new CommentAdapter());
        binding.chatLayout.openChat.setOnClickListener(v -> openChat());
        ApiService.get().getLiveChat(getIntent().getStringExtra("live_id")).enqueue(new Callback<LiveChatResponse>() {
            @Override
            public void onResponse(Call<LiveChatResponse> call, Response<LiveChatResponse> response) {
                // A failed response, an empty body or missing data leaves the chat empty. A
                // network failure is dropped without any message.
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    chatList.addAll(response.body().data);
                    // Only the panel's adapter exists at this point to be notified. The sheet's
                    // adapter is created later in openChat and reads the same list.
                    binding.chatLayout.messageList.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<LiveChatResponse> call, Throwable t) {
            }
        });
    }

    /** The whole chat in a sheet; the panel hides meanwhile and comes back on dismiss. */
    public void openChat() {
        // Inflated with no parent because the view becomes the bottom sheet's content.
        CommentListBinding sheet = CommentListBinding.bindChatList(getLayoutInflater().inflate(R.layout.live_chat_list, null));
        RecyclerView list = (RecyclerView) sheet.chatView;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CommentAdapter());
        chatDialog = new BottomSheetDialog(this);
        chatDialog.setContentView(sheet.getRelativeLayout());
        chatDialog.setOnDismissListener(new LiveChatDismissListener(this));
        // Each call builds a fresh binding, adapter and dialog and replaces chatDialog.
        binding.chatLayout.chatPanel.setVisibility(View.GONE);
        chatDialog.show();
    }

    /**
     * An inner class, so every instance reads the enclosing activity's chatList directly.
     */
    final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_live_comment, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row's views are looked up through bindComment on each bind and are not cached in
            // the holder.
            CommentListBinding row = CommentListBinding.bindComment(holder.itemView);
            LiveChatModel item = chatList.get(position);
            ((android.widget.TextView) row.nameView).setText(item.name);
            ((android.widget.TextView) row.commentView).setText(item.comment);
            ((android.widget.TextView) row.timeView).setText(item.time);
        }

        @Override
        public int getItemCount() {
            return chatList.size();
        }
    }
}
