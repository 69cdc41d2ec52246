/*
 * On tap, finds the holder's LiveClassAdapter, wraps its callback in a LiveClassFragment holder
 * and runs a LiveClassClickListener's onClick with the same view.
 */
package app.ui;

import android.view.View;

/** The video button of an upcoming class (kind 13): the class is not live yet. */
public final class UpcomingVideoClickListener implements View.OnClickListener {
    public final LiveClassAdapter.UpcomingViewHolder holder;
    public final int kind;

    public UpcomingVideoClickListener(LiveClassAdapter.UpcomingViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter is read at tap time; the casts need it to be a LiveClassAdapter whose
        // callback is a LiveClassFragment.
        LiveClassAdapter adapter = (LiveClassAdapter) holder.getBindingAdapter();
        new LiveClassClickListener(new LiveClassFragment.LiveClassHolder((LiveClassFragment) adapter.callback)).onClick(view);
    }
}
