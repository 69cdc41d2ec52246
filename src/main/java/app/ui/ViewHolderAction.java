package app.ui;

import android.view.View;

/** A tap on a live row (kind 1) does what its watch button does. */
public final class ViewHolderAction implements View.OnClickListener {
    public final LiveClassAdapter.LiveViewHolder holder;
    public final int kind;

    public ViewHolderAction(LiveClassAdapter.LiveViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.binding.videoButton.callOnClick();
    }
}
