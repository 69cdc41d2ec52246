/*
 * Shows recorded classes and sends each action on a row to another screen. Binding gives every row
 * three handlers: a row tap calls play, and the PDF button starts PdfViewerActivity. The download
 * control opens a dialog whose two buttons are DownloadClickListeners of kinds 0 and 1, each also
 * holding the dialog's close view. play picks a player activity from the record's YouTube flag and
 * file link. startDownload fetches a file through FileDownloader and reports the outcome in a
 * toast. RecordHolder is shared with FolderRecordsAdapter.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;
import app.helpers.DownloadManager;
import app.helpers.FileDownloader;

import com.appx.core.activity.ExoActivity;
import com.appx.core.activity.NewStreamingActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.PlayerRecordYoutube2Activity;
import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.activity.VideoJsPlayer;
import com.appx.core.activity.WebViewPlayerActivity;
import com.appx.core.activity.WebViewPlayerActivityNew;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.AllRecordModel;
import com.vkgupta.R;

import java.io.File;
import java.util.List;

/** Recorded classes: a tap plays the recording (play), "PDF" opens its notes, "Download" offers the in-app download screen or a direct download. */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordHolder> {
    public final Activity activity;
    public final List<AllRecordModel> items;
    public final RecordView recordView;
    /**
     * Obtained once, when the adapter is created.
     */
    public final DownloadManager downloadManager = DownloadManager.getInstance();

    /** Told of each record queued for download. */
    public interface RecordView {
        void onVideoDownload(String id, int ytFlag);
    }

    public static final class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final View download;

        /**
         * Package-private, so only classes in this package create it; record_row must contain
         * title and download views or these fields are null.
         */
        RecordHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            download = itemView.findViewById(R.id.download);
        }
    }

    public RecordsAdapter(Activity activity, List<AllRecordModel> items, RecordView recordView) {
        this.activity = activity;
        this.items = items;
        this.recordView = recordView;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        AllRecordModel record = items.get(position);
        holder.title.setText(record.getTitle());
        // The record is captured at bind time, so a recycled row gets fresh handlers on its next
        // bind.
        holder.itemView.setOnClickListener(v -> play(record));
        holder.itemView.findViewById(R.id.pdf).setOnClickListener(v -> activity.startActivity(new Intent(activity, PdfViewerActivity.class)
                .putExtra("url", record.getPdfLink()).putExtra("title", record.getTitle()).putExtra("save_flag", record.getSaveFlag())));
        // A new dialog is built on every tap of the download control.
        holder.download.setOnClickListener(v -> {
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_record_actions);
            ImageView close = dialog.findViewById(R.id.close);
            // The same close view is handed to both download listeners as well.
            close.setOnClickListener(c -> dialog.dismiss());
            Button inApp = dialog.findViewById(R.id.first_action);
            inApp.setText(R.string.download_in_app);
            // Kind 0 belongs to the in-app button and kind 1 to the direct one;
            // DownloadClickListener decides what each does.
            inApp.setOnClickListener(new DownloadClickListener(this, record, close, 0));
            Button direct = dialog.findViewById(R.id.second_action);
            direct.setText(R.string.download_video);
            direct.setOnClickListener(new DownloadClickListener(this, record, close, 1));
            dialog.show();
        });
    }

    /**
     * Plays the record in the player its links call for. A YouTube record (ytFlag 1) plays by its
     * "videoId", in the recorded-YouTube player with its download buttons when it has download links.
     * Other records go by the ending of their file link: a DASH stream (.mpd) streams with its two
     * qualities ("url" the low one), a web player page (.html) plays in the web player (with the
     * download labels when it has download links), a player page with no file ending in the video.js
     * player, and a video file in the stream player with its qualities ("url2" the low one).
     */
    public void play(AllRecordModel record) {
        // A null file link becomes "", so the string calls below cannot throw on it.
        String link = record.fileLink == null ? "" : record.fileLink;
        // Keeps the part after the last slash; with no slash, lastIndexOf gives -1, so +1 is 0 and
        // the whole link is kept. For example, "a/b/lesson.mpd" gives "lesson.mpd".
        String name = link.substring(link.lastIndexOf('/') + 1);
        // An empty download link counts as none, the same as a null one.
        boolean downloads = !AppUtils.isNullOrEmpty(record.getDownloadLink());
        // The checks run in order, so the YouTube flag wins over any file ending. For example,
        // "lesson.mp4" goes to ExoActivity, while a name with no dot, including the empty name
        // from a null link, goes to VideoJsPlayer.
        Class<?> player = record.getYtFlag() == 1 ? (downloads ? PlayerRecordYoutube2Activity.class : YoutubePlayer2Activity.class)
                : name.endsWith(".mpd") ? NewStreamingActivity.class
                : name.endsWith(".html") ? (downloads ? WebViewPlayerActivityNew.class : WebViewPlayerActivity.class)
                : name.contains(".") ? ExoActivity.class : VideoJsPlayer.class;
        // Only for NewStreamingActivity are the two urls swapped, so that "url" gets downloadLink2
        // and "url2" the file link; every other player gets the file link as "url".
        boolean lowFirst = player == NewStreamingActivity.class;
        activity.startActivity(new Intent(activity, player).putExtra("title", record.getTitle()).putExtra("videoId", link)
                .putExtra("url", lowFirst ? record.getDownloadLink2() : link).putExtra("url2", lowFirst ? link : record.getDownloadLink2())
                .putExtra("download_link", record.getDownloadLink()).putExtra("download_link2", record.getDownloadLink2()));
    }

    /** Downloads the first link there is (else the second) into the files dir, scrambled when asked. */
    public void startDownload(AllRecordModel record, String link, String link2, boolean scramble) {
        // A null or empty first link falls back to link2, whatever link2 holds.
        String url = AppUtils.isNullOrEmpty(link) ? link2 : link;
        // The saved file is named from the record's id plus ".mp4", so downloading the same record
        // again reuses that name.
        new FileDownloader(activity, new FileDownloader.Listener() {
            // Progress is ignored; only completion and failure show anything.
            @Override
            public void onProgress(int read, int total) {
            }

            @Override
            public void onDownloaded(String url, File file) {
                // Only when scrambling was requested does the finished file go through
                // VideoDownloadActivity.keepScrambled; the success toast follows either way.
                if (scramble) {
                    VideoDownloadActivity.keepScrambled(activity, file);
                }
                Toast.makeText(activity, R.string.downloaded, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(Exception e) {
                // Every failure shows the same toast; the exception itself is not shown.
                Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show();
            }
        }).download(record.getId() + ".mp4", url);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
