/*
 * Opens a free class when its row is clicked. Kind 0 plays the class video and any other kind
 * opens the class PDF in the PDF viewer. For videos, links without "vimeo.com" go to the YouTube
 * player, Vimeo links that contain "event" open in a rotating web view, and other Vimeo links go
 * to the fragment's view model to fetch playable links.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.course.ui.FreeClassFragment;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.FreeClassModel;

import java.util.Objects;

public final class FreeClassClickListener implements View.OnClickListener {
    public final FreeClassModel freeClass;
    public final int kind;
    public final FreeClassAdapter owner;

    public FreeClassClickListener(FreeClassAdapter adapter, FreeClassModel freeClassModel, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.freeClass = freeClassModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (kind == 0) {
            Objects.requireNonNull(owner);
            // For example, a link such as "vimeo.com/event/1" takes the web-view branch, while
            // "vimeo.com/123" reaches fetchVideoLinks. The "event" check matches anywhere in the
            // link.
            if (!freeClass.getFile_link().contains("vimeo.com")) {
                Intent intent = new Intent(owner.activity, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", freeClass.getFile_link());
                intent.putExtra("title", freeClass.getTitle());
                owner.activity.startActivity(intent);
            } else if (freeClass.getFile_link().contains("event")) {
                Intent intent = new Intent(owner.activity, WebViewActivity.class);
                intent.putExtra("url", freeClass.getFile_link());
                intent.putExtra("is_notification", false);
                intent.putExtra("rotate", true);
                owner.activity.startActivity(intent);
            } else {
                // This cast needs the adapter's listener to be a FreeClassFragment; any other
                // listener type throws ClassCastException here.
                FreeClassFragment fragment = (FreeClassFragment) owner.listener;
                fragment.viewModel.fetchVideoLinks(fragment, freeClass);
            }
        } else {
            Objects.requireNonNull(owner);
            // The PDF URL, title and save flag are passed on as the model gives them.
            Intent intent = new Intent(owner.activity, PdfViewerActivity.class);
            intent.putExtra("url", freeClass.getPdf_link());
            intent.putExtra("title", freeClass.getTitle());
            intent.putExtra("save_flag", freeClass.getSave_flag());
            owner.activity.startActivity(intent);
        }
    }
}
