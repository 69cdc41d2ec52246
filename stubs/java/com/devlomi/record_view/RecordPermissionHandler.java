// Stand-in for the record-view library (com.devlomi.record_view, not served by Maven Central):
// what the record button asks before it records.
package com.devlomi.record_view;

public interface RecordPermissionHandler {
    boolean isPermissionGranted();
}
