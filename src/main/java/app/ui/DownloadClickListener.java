package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.model.AllRecordModel;

import app.logging.AppLogger;

/**
 * Download actions for a record row. Mode 0 queues the record and opens the download screen; any
 * other mode starts the download directly.
 */
public final class DownloadClickListener implements View.OnClickListener {
    // selects which click action this listener performs
    public final int mode;
    public final RecordsAdapter owner;
    public final AllRecordModel record;
    public final ImageView view;

    public DownloadClickListener(RecordsAdapter owner, AllRecordModel record, ImageView view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.record = record;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                RecordsAdapter adapter = owner;
                AllRecordModel model = record;
                view = this.view;
                // recordView is optional, and the record is queued even when it is null.
                if (adapter.recordView != null) {
                    adapter.recordView.onVideoDownload(model.getId(), model.getYtFlag());
                }
                adapter.downloadManager.add(model);
                // Fires the stored image view's own click listener before the download screen
                // opens.
                view.callOnClick();
                adapter.activity.startActivity(new Intent(adapter.activity, VideoDownloadActivity.class));
                break;
            default:
                RecordsAdapter adapter2 = owner;
                AllRecordModel record = this.record;
                view = this.view;

                // The whole record is logged before the download starts.
                AppLogger.log(record.toString());
                view.callOnClick();
                adapter2.startDownload(record, record.getDownloadLink(), record.getDownloadLink2(), true);
                break;
        }

    }
}
