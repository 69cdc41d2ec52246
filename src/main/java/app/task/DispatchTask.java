/*
 * Runs one of several deferred actions through the same run() method. Kinds 0 and 1 pass size and
 * payload to a profile-installer diagnostics callback. Kinds 2 to 4 turn a byte count into a label
 * and show it on the high- or low-quality download control of one of three screens. Any other kind
 * invokes a listener event on each member of a set.
 */
package app.task;

import android.widget.Button;
import android.widget.TextView;

import app.click.ParentActivityCallback;
import app.helpers.AppUtils;

import com.appx.core.activity.PlayerRecordYoutube2Activity;
import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.activity.WebViewPlayerActivityNew;
import com.appx.core.model.VideoDownloadQuality;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

// One Runnable shared by several call sites; kind selects which work run() does.
public final class DispatchTask implements Runnable {
    /**
     * Any value outside 0 to 4 falls through to the listener-set branch.
     */
    public final int kind;

    /**
     * Used as the result code for kinds 0 and 1 and as the byte count for kinds 2 to 4; the
     * listener-set branch ignores it.
     */
    public final int size;
    public final Object payload;
    /**
     * Which object sits in target and which in payload depends on kind, and a wrong pairing throws
     * ClassCastException in run().
     */
    public final Object target;

    /**
     * Stores the quality in target and the callback in payload, the layout that kinds 2 and 4 read
     * back.
     */
    public DispatchTask(int size, VideoDownloadQuality videoDownloadQuality, ParentActivityCallback parentActivityCallback, int kind) {
        this.kind = kind;
        this.size = size;
        this.target = videoDownloadQuality;
        this.payload = parentActivityCallback;
    }

    /**
     * The caller must match the object types to what run() casts for the given kind.
     */
    public DispatchTask(Object target, int size, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.size = size;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback) this.target).onResultReceived(this.size, this.payload);
                break;
            case 1:
                ((androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback) this.target).onResultReceived(this.size, this.payload);
                break;
            case 2:
                int bytes = this.size;
                VideoDownloadQuality quality = (VideoDownloadQuality) this.target;
                PlayerRecordYoutube2Activity activity = (PlayerRecordYoutube2Activity) this.payload;
                String sizeLabel = AppUtils.formatSize(bytes);

                // A blank label or "0K" leaves the button unchanged, so a zero or unknown size is
                // never shown.
                if (AppUtils.isBlank(sizeLabel) || "0K".equals(sizeLabel)) {
                    break;
                }

                // Any other quality, null included, updates the low-quality button; for example, a
                // label "12M" gives "Download Video (12M)".
                if (quality == VideoDownloadQuality.HIGH_QUALITY) {
                    Button button = (Button) activity.binding.downloadHighQuality;

                    button.setText(String.format("Download Video (%s)", sizeLabel));
                } else {
                    Button button2 = (Button) activity.binding.downloadLowQuality;
                    button2.setText(String.format("Download Video (%s)", sizeLabel));
                }
                break;
            case 3:
                // Here target holds the activity and payload holds the quality, the reverse of
                // kinds 2 and 4.
                VideoDownloadActivity targetActivity = (VideoDownloadActivity) this.target;
                int size = this.size;
                VideoDownloadQuality downloadQuality = (VideoDownloadQuality) this.payload;

                String sizeText = AppUtils.formatSize(size);
                if (AppUtils.isBlank(sizeText)) {
                    break;
                }

                // Same skip rule as kind 2, written as two separate checks.
                if (!sizeText.equals("0K")) {
                    if (downloadQuality == VideoDownloadQuality.HIGH_QUALITY) {
                        ((Button) targetActivity.binding.downloadHighQuality).setText(
                                String.format("Download Video (%s)", sizeText)
                        );
                    } else {
                        ((Button) targetActivity.binding.downloadLowQuality).setText(
                                String.format("Download Video (%s)", sizeText)
                        );
                    }
                }
                break;
            case 4:
                int webBytes = this.size;
                VideoDownloadQuality webQuality = (VideoDownloadQuality) this.target;
                WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew) this.payload;
                String webSizeLabel = AppUtils.formatSize(webBytes);

                if (AppUtils.isBlank(webSizeLabel) || "0K".equals(webSizeLabel)) {
                    break;
                }

                if (webQuality == VideoDownloadQuality.HIGH_QUALITY) {
                    // This screen's binding exposes TextViews, so no Button cast is made.
                    TextView textView = webViewPlayerActivityNew.binding.downloadHighQuality;

                    textView.setText(String.format("Download Video (%s)", webSizeLabel));
                } else {
                    TextView textView2 = webViewPlayerActivityNew.binding.downloadLowQuality;
                    textView2.setText(String.format("Download Video (%s)", webSizeLabel));
                }
                break;
            default:
                // Iterating a CopyOnWriteArraySet works on a snapshot, so listeners added or
                // removed while events are delivered do not break the loop.
                for (Object listener : (CopyOnWriteArraySet<?>) this.target) ((ListenerSet.Event) this.payload).invoke(listener);
                break;
        }
    }
}
