/*
 * Lists the records of one course folder. The list starts empty,
 * FolderCourseViewModel.getFolderContents is asked for the records with this activity as the
 * RecordsCallback, and onRecords fills the adapter when they arrive. The purchase flag is fixed
 * into the adapter when it is created. showRecordDialog opens a two-button dialog whose buttons
 * hand the record to RecordClickListener, and activateTest keeps the id of the chosen test.
 */
package com.appx.core.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecordsCallback;
import app.click.RecordClickListener;
import app.ui.FolderRecordsAdapter;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

/** A course folder's contents (extras "courseId", "folderId", "isPurchased"); a record's dialog offers its test and PDF. */
public class FolderCoursesContentsActivity extends AppCompatActivity implements RecordsCallback {
    public FolderCoursesContentsActivity folderCoursesContentsActivity;
    public FolderRecordsAdapter adapter;
    public String activeTestTitleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folderCoursesContentsActivity = this;
        setContentView(R.layout.activity_records);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        // A missing "isPurchased" extra counts as not purchased.
        adapter = new FolderRecordsAdapter(this, new ArrayList<>(), getIntent().getBooleanExtra("isPurchased", false));
        list.setAdapter(adapter);
        new ViewModelProvider(this).get(FolderCourseViewModel.class)
                .getFolderContents(getIntent().getStringExtra("courseId"), getIntent().getStringExtra("folderId"), this);
    }

    @Override
    public void onRecords(List<AllRecordModel> records) {
        // Records are appended and never replaced, so a second callback adds its records after the
        // first batch.
        adapter.items.addAll(records);
        adapter.notifyDataSetChanged();
    }

    public void showRecordDialog(AllRecordModel record) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_record_actions);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(v -> dialog.dismiss());
        Button test = dialog.findViewById(R.id.first_action);
        test.setText(R.string.attempt_test);
        // Both buttons get the same close view and record and differ only in the kind passed: 0
        // for the test button, 1 for the PDF button.
        test.setOnClickListener(new RecordClickListener(close, this, record, 0));
        Button pdf = dialog.findViewById(R.id.second_action);
        pdf.setText(R.string.view_pdf);
        pdf.setOnClickListener(new RecordClickListener(close, this, record, 1));
        dialog.show();
    }

    /** Marks the record's test as the one to take. */
    public void activateTest(String testTitleId, boolean fromRecord) {
        // Each call overwrites the previous id, so only the latest one is kept.
        activeTestTitleId = testTitleId;
    }
}
