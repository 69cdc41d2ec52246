package app.ui;

import android.content.Intent;
import android.view.View;

import app.course.ui.FreeClassFragment;

import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.FreeClassModel;

import java.util.Objects;

/**
 * kind 0 plays the class video; any other value opens its PDF.
 */
public final class FreeClassClickListener implements View.OnClickListener {
    public final FreeClassModel freeClass;
    public final int kind;
    public final FreeClassAdapter owner;

    public FreeClassClickListener(FreeClassAdapter adapter, FreeClassModel freeClassModel, int i) {
        this.kind = i;
        this.owner = adapter;
        this.freeClass = freeClassModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            FreeClassAdapter adapter = this.owner;
            FreeClassModel freeClassModel = this.freeClass;
            Objects.requireNonNull(adapter);
            // Matching is a case-sensitive substring test on the file link, which must be
            // non-null. Links without "vimeo.com" go to the YouTube player with the whole link as
            // videoId. Vimeo links containing "event" open in a web view that may rotate. Other
            // Vimeo links have their playable links fetched first.
            if (!freeClassModel.getFile_link().contains("vimeo.com")) {
                Intent intent = new Intent(adapter.activity, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", freeClassModel.getFile_link());
                intent.putExtra("title", freeClassModel.getTitle());
                adapter.activity.startActivity(intent);
            } else if (freeClassModel.getFile_link().contains("event")) {
                Intent intent2 = new Intent(adapter.activity, WebViewActivity.class);
                intent2.putExtra("url", freeClassModel.getFile_link());
                intent2.putExtra("is_notification", false);
                intent2.putExtra("rotate", true);
                adapter.activity.startActivity(intent2);
            } else {
                // Assumes the adapter's listener is a FreeClassFragment; any other listener type
                // throws ClassCastException here.
                FreeClassFragment fragment = (FreeClassFragment) adapter.listener;
                fragment.viewModel.fetchVideoLinks(fragment, freeClassModel);
            }
        } else {
            FreeClassAdapter adapter = this.owner;
            FreeClassModel freeClassModel = this.freeClass;
            Objects.requireNonNull(adapter);
            Intent intent3 = new Intent(adapter.activity, PdfViewerActivity.class);
            intent3.putExtra("url", freeClassModel.getPdf_link());
            intent3.putExtra("title", freeClassModel.getTitle());
            intent3.putExtra("save_flag", freeClassModel.getSave_flag());
            adapter.activity.startActivity(intent3);
        }
    }
}
