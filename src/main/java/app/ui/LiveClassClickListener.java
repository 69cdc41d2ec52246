/*
 * When a live class row is tapped, shows a short toast with the video_not_live_now text, using the
 * context and fragment reached through the holder's owner.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.vkgupta.R;

public final class LiveClassClickListener implements View.OnClickListener {

    public final LiveClassFragment.LiveClassHolder holder;

    public LiveClassClickListener(LiveClassFragment.LiveClassHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LiveClassFragment owner = holder.owner;
        Toast.makeText(owner.context, owner.fragment.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
    }
}
