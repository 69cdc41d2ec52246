// Stand-in for the record-view library's RecordView (not served by Maven Central): a tap asks
// the permission handler; recording itself is not rebuilt, a granted tap only marks it recording.
package com.devlomi.record_view;

import android.content.Context;
import android.widget.Button;

public class RecordView extends Button {
    public boolean recording;
    private RecordPermissionHandler handler;

    public RecordView(Context context) {
        super(context);
        setText("Record");
        setOnClickListener(v -> recording = handler == null || handler.isPermissionGranted());
    }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) {
        this.handler = handler;
    }
}
