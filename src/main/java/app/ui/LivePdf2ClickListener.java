/*
 * Opens a live class's PDF through LivePdfClickListener.open, choosing pdfLink2 when kind is 1 and
 * pdfLink for any other kind.
 */
package app.ui;

import android.view.View;

import com.appx.core.model.LiveVideoModel;

/** Opens a live class's notes: kind 1 the second PDF, kind 0 (the class has only the first) the first. */
public final class LivePdf2ClickListener implements View.OnClickListener {
    public final LiveClassAdapter.LiveViewHolder holder;
    public final LiveVideoModel video;
    public final int kind;

    public LivePdf2ClickListener(LiveClassAdapter.LiveViewHolder holder, LiveVideoModel video, int kind) {
        this.holder = holder;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The link is read when tapped, from the model held since construction.
        LivePdfClickListener.open(holder, video, kind == 1 ? video.getPdfLink2() : video.getPdfLink());
    }
}
