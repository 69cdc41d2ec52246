/*
 * Its one method takes all records from a single response as one list.
 */
package app.callbacks;

import com.appx.core.model.AllRecordModel;

import java.util.List;

/** Receives records (recorded classes, PDFs) the server sends. */
public interface RecordsCallback {
    void onRecords(List<AllRecordModel> records);
}
