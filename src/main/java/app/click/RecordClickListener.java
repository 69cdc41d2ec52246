/*
 * Handles the two actions offered for a record on the folder contents screen: mode 0 starts the
 * record's test, and any other mode opens its PDF. Both first fire the close view's click, which
 * runs that view's own listener, and then act on the activity using the record given at
 * construction.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.state.RecordTestFlag;
import com.appx.core.activity.FolderCoursesContentsActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.AllRecordModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {
    public final int mode;
    public final ImageView closeView;
    public final FolderCoursesContentsActivity activity;
    public final AllRecordModel record;

    public RecordClickListener(ImageView closeView, FolderCoursesContentsActivity activity, AllRecordModel record, int mode) {
        this.mode = mode;
        this.closeView = closeView;
        this.activity = activity;
        this.record = record;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // All three constructor values must be non-null, or this throws a
                // NullPointerException before anything else happens.
                Intrinsics.checkNotNullParameter(closeView, "$close");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(record, "$allRecordModel");
                closeView.callOnClick();
                // The static flag is set before activateTest runs, so code reached through that
                // call can see the test was started from a record. Nothing here sets it back to
                // false.
                RecordTestFlag.startedFromRecord = true;
                activity.activateTest(record.getTestTitleId(), true);
                return;
            default:
                Intrinsics.checkNotNullParameter(closeView, "$close");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(record, "$allRecordModel");
                closeView.callOnClick();
                // The intent's context is the activity's folderCoursesContentsActivity field,
                // which throws UninitializedPropertyAccessException if it was never set.
                // startActivity itself is called on the listener's own activity.
                FolderCoursesContentsActivity contentsActivity = activity.folderCoursesContentsActivity;
                if (contentsActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("folderCoursesContentsActivity");
                    throw null;
                }
                Intent intent = new Intent(contentsActivity, PdfViewerActivity.class);
                intent.putExtra("url", record.getPdfLink());
                intent.putExtra("title", record.getTitle());
                // The key extra is added only when the encryption flag is exactly "1". Because
                // "1".equals is null-safe, a missing flag just means no key is passed.
                if ("1".equals(record.getIsPdfEncrypted())) {
                    intent.putExtra("key", record.getPdfEncryptionKey());
                }
                // The save flag is passed on exactly as the record returns it.
                intent.putExtra("save_flag", record.getSaveFlag());
                activity.startActivity(intent);
                return;
        }
    }
}
