package app.helpers;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFactory {

    public static final ExoPlayer createPlayer(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(context);
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        builder.setBufferDurationsMs(60000, 120000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
        builder.setPrioritizeTimeOverSizeThresholds(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS);
        builder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES);
        DefaultLoadControl loadControl = builder.build();
        ExoPlayer.Builder builder2 = new ExoPlayer.Builder(context);
        builder2.setBandwidthMeter(bandwidthMeter);
        builder2.setLoadControl(loadControl);
        builder2.setTrackSelector(defaultTrackSelector);
        builder2.setUseLazyPreparation(true);
        builder2.setHandleAudioBecomingNoisy(false);
        ExoPlayer player = builder2.build();
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context), new DefaultExtractorsFactory());
        MediaItem.Builder builder3 = new MediaItem.Builder();
        builder3.setUri(Uri.fromFile(file));
        player.setMediaSource(factory.createMediaSource(builder3.build()));
        return player;
    }
}
