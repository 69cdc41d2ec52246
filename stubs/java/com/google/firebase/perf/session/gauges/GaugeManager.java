// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): gauges are collected nowhere.
package com.google.firebase.perf.session.gauges;

import android.content.Context;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }

    public void initializeGaugeMetadataManager(Context appContext) {
    }

    public boolean logGaugeMetadata(String sessionId, ApplicationProcessState appState) {
        return false;
    }
}
