/*
 * Lists a course folder's recorded classes, reusing RecordsAdapter's row holder and record_row
 * layout with the download control hidden. A row tap goes back to the hosting
 * FolderCoursesContentsActivity, which shows the record's dialog. The PDF button goes through a
 * RecordClickListener that receives the adapter, the record and a lock flag. openPdf starts
 * PdfViewerActivity with the record's link, title and save flag.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.FolderCoursesContentsActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.model.AllRecordModel;
import com.vkgupta.R;

import java.util.List;

/** A course folder's records: a tap opens the record's dialog, "PDF" its notes (locked until purchased). */
public class FolderRecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordHolder> {
    /**
     * The same object as activity, kept as a Context for building intents.
     */
    public final Context context;
    public final FolderCoursesContentsActivity activity;
    public final List<AllRecordModel> items;
    /**
     * Fixed for the adapter's lifetime; a purchase made later takes a new adapter before the PDF
     * buttons see it.
     */
    public final boolean isPurchased;

    public FolderRecordsAdapter(FolderCoursesContentsActivity activity, List<AllRecordModel> items, boolean isPurchased) {
        this.context = activity;
        this.activity = activity;
        this.items = items;
        this.isPurchased = isPurchased;
    }

    @Override
    public RecordsAdapter.RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordsAdapter.RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordsAdapter.RecordHolder holder, int position) {
        AllRecordModel record = items.get(position);
        holder.title.setText(record.getTitle());
        // record_row carries a download control that this list never offers, so it is hidden on
        // every bind.
        holder.download.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> activity.showRecordDialog(record));
        // The flag passed is the negation of isPurchased, so a bought folder passes false and an
        // unbought one passes true.
        holder.itemView.findViewById(R.id.pdf).setOnClickListener(new RecordClickListener(!isPurchased, this, record, 0));
    }

    /**
     * Uses the same extra keys as the PDF button in RecordsAdapter: "url", "title" and
     * "save_flag".
     */
    public void openPdf(AllRecordModel record) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("url", record.getPdfLink());
        intent.putExtra("title", record.getTitle());
        intent.putExtra("save_flag", record.getSaveFlag());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
