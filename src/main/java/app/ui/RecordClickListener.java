/*
 * Serves taps from two adapters, with mode deciding how owner, flag and item are cast. Modes 0 and
 * 1 come from FolderRecordsAdapter: they either warn that the PDF needs a purchase or open it.
 * Mode 2 comes from QuizTestSeriesAdapter and opens or starts a test.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.QuizTestSeriesView;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.QuizTestSeriesDataModel;

public final class RecordClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner; // owner can be FolderRecordsAdapter or QuizTestSeriesAdapter
    public final boolean flag; // flag can be localPdf and isPurchased
    public final Object item; // item can be AllRecordModel or QuizTestSeriesDataModel

    /**
     * mode must be 0 or 1 here. Any other value routes to the quiz branch, whose casts would throw
     * ClassCastException.
     */
    public RecordClickListener(boolean localPdf, FolderRecordsAdapter owner, AllRecordModel model, int mode) {
        this.mode = mode;
        flag = localPdf;
        this.owner = owner;
        item = model;
    }

    public RecordClickListener(QuizTestSeriesAdapter owner, boolean isPurchased, QuizTestSeriesDataModel model) {
        mode = 2;
        this.owner = owner;
        flag = isPurchased;
        item = model;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
                boolean localPdf = flag;
                FolderRecordsAdapter videoList = (FolderRecordsAdapter) this.owner;
                AllRecordModel video = (AllRecordModel) item;
                // A true flag blocks the PDF with a toast; only a false flag lets openPdf run.
                if(localPdf) {
                    Toast.makeText(videoList.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    videoList.openPdf(video);
                }
                break;
            default:
                QuizTestSeriesAdapter quizList = (QuizTestSeriesAdapter) this.owner;
                boolean isPurchased = flag;
                QuizTestSeriesDataModel item = (QuizTestSeriesDataModel) this.item;
                // A test opens directly only when both the adapter-wide isPurchased and this row's
                // flag are true; otherwise startTest handles it. The local item shadows the field
                // with its cast form.
                if(quizList.isPurchased && isPurchased) {
                    ((QuizTestSeriesView) quizList.view).openTest(item);
                } else {
                    quizList.startTest(item);
                }
                break;
        }
    }
}
