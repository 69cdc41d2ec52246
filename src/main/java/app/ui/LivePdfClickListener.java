/*
 * Opens a live class's PDF notes in PdfViewerActivity: kind 1 uses the first link and any other
 * kind uses the second. The static open is shared with LivePdf2ClickListener, which picks its own
 * link and passes it in.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.LiveVideoModel;

/** Opens a live class's notes: kind 1 the first PDF, kind 0 (the class has only the second) the second. */
public final class LivePdfClickListener implements View.OnClickListener {
    public final LiveClassAdapter.LiveViewHolder holder;
    public final LiveVideoModel video;
    public final int kind;

    public LivePdfClickListener(LiveClassAdapter.LiveViewHolder holder, LiveVideoModel video, int kind) {
        this.holder = holder;
        this.video = video;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        open(holder, video, kind == 1 ? video.getPdfLink() : video.getPdfLink2());
    }

    /**
     * Finds the adapter through the holder at tap time, so the holder must be bound to a
     * LiveClassAdapter or the cast fails. The adapter's activity both builds and starts the
     * intent. The title comes from the class; "url" and "save_flag" both come from the link passed
     * in.
     */
    static void open(LiveClassAdapter.LiveViewHolder holder, LiveVideoModel video, String link) {
        LiveClassAdapter adapter = (LiveClassAdapter) holder.getBindingAdapter();
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", link);
        intent.putExtra("title", video.getTitle());
        intent.putExtra("save_flag", link);
        adapter.activity.startActivity(intent);
    }
}
