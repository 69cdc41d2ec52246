/*
 * Opens YoutubePlayer2Activity for a live class, passing its file link as "videoId" together with
 * its title.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.LiveVideoModel;

/** "Watch" on a live class (kind 2): opens the player on the class's video. */
public final class LiveWatchClickListener implements View.OnClickListener {
    public final LiveClassAdapter.LiveViewHolder holder;
    public final LiveVideoModel video;
    public final int kind;

    public LiveWatchClickListener(LiveClassAdapter.LiveViewHolder holder, LiveVideoModel video, int kind) {
        this.holder = holder;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter is found through the holder when tapped and supplies the activity. The class
        // is the one given at construction, not read from the current position.
        LiveClassAdapter adapter = (LiveClassAdapter) holder.getBindingAdapter();
        Intent intent = new Intent(adapter.activity, YoutubePlayer2Activity.class);
        intent.putExtra("videoId", video.getFileLink());
        intent.putExtra("title", video.getTitle());
        adapter.activity.startActivity(intent);
    }
}
