/*
 * Handles the two download choices offered for a record in RecordsAdapter, and both first close
 * the choice through closeButton. Mode 0 queues the record with the adapter's download manager and
 * opens VideoDownloadActivity. Any other mode logs the record and starts a direct download through
 * the adapter, passing both links.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.model.AllRecordModel;

import app.logging.AppLogger;

public final class DownloadClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int mode;
    public final RecordsAdapter owner;
    public final AllRecordModel record;
    public final ImageView closeButton;

    public DownloadClickListener(RecordsAdapter owner, AllRecordModel record, ImageView closeButton, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.record = record;
        this.closeButton = closeButton;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // recordView is optional; when it is null, the record is still queued.
                if (owner.recordView != null) {
                    owner.recordView.onVideoDownload(record.getId(), record.getYtFlag());
                }
                owner.downloadManager.add(record);
                // callOnClick runs the close button's own click listener synchronously, before the
                // next screen is opened.
                closeButton.callOnClick();
                owner.activity.startActivity(new Intent(owner.activity, VideoDownloadActivity.class));
                break;
            default:
                AppLogger.log(record.toString());
                closeButton.callOnClick();
                owner.startDownload(record, record.getDownloadLink(), record.getDownloadLink2(), true);
                break;
        }

    }
}
