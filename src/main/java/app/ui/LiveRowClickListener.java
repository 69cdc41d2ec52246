/*
 * Starts playback of a live class when its row is tapped, choosing the player from the class's
 * file link.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.helpers.AppUtils;

import com.appx.core.activity.ExoLiveActivity;
import com.appx.core.activity.LivePlayer1Activity;
import com.appx.core.model.LiveVideoModel;

/**
 * A tap on a live row (kind 1) opens the class as its file link says: a stream (a web link, not
 * YouTube) in ExoPlayer with its qualities, else the YouTube live class with its chat.
 */
public final class LiveRowClickListener implements View.OnClickListener {
    public final LiveClassAdapter.LiveViewHolder holder;
    public final int kind;

    public LiveRowClickListener(LiveClassAdapter.LiveViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Looks up the class by the holder's current position in the adapter's list instead of
        // keeping a model, so the tap follows the row through list changes.
        LiveClassAdapter adapter = (LiveClassAdapter) holder.getBindingAdapter();
        LiveVideoModel video = adapter.items.get(holder.getBindingAdapterPosition());
        String link = video.getFileLink();
        // A link starting with "http" that AppUtils.isYoutubeLink rejects counts as a stream and
        // opens ExoLiveActivity. A null link, or one without that prefix, goes to
        // LivePlayer1Activity.
        boolean stream = link != null && link.startsWith("http") && !AppUtils.isYoutubeLink(link);
        // Both players get the same extras: the file link as both "url" and "videoId", fileLink2
        // as "url2" and the class id as "live_id".
        adapter.activity.startActivity(new Intent(adapter.activity, stream ? ExoLiveActivity.class : LivePlayer1Activity.class)
                .putExtra("url", link).putExtra("url2", video.fileLink2).putExtra("live_id", video.id).putExtra("videoId", link));
    }
}
