package com.appx.core.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.VideoDownloadQuality;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.paytm.pgsdk.e_2;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.EnumMap;
import java.util.Map;

public class StreamingActivity extends AppCompatActivity {
    /** Download size labels by quality, as the probes find them. */
    public final Map<VideoDownloadQuality, String> downloadSizes = new EnumMap<>(VideoDownloadQuality.class);

    /** The size probe for a download link (app.dispatch.DispatchTask kind 2), run off the main thread. */
    public static void fetchDownloadSize(StreamingActivity activity, String url, VideoDownloadQuality quality) {
        try {
            URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            conn.connect();
            int size = conn.getContentLength();
            activity.runOnUiThread(() -> activity.downloadSizes.put(quality, e_2.c(size)));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
