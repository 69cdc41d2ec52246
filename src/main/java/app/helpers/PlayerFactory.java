/*
 * Builds an ExoPlayer for one local file. A bandwidth meter, a track selector and a custom load
 * control are attached to the player builder, then the file is wrapped as a progressive media
 * source and set on the player. Nothing here calls prepare or release, so the caller owns the
 * returned player and must prepare, play and release it.
 */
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
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
        // Buffers at least 60 s and at most 120 s of media, while the start and rebuffer
        // thresholds stay at the library defaults.
        loadControlBuilder.setBufferDurationsMs(60000, 120000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS);
        loadControlBuilder.setPrioritizeTimeOverSizeThresholds(DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS);
        loadControlBuilder.setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES);
        DefaultLoadControl loadControl = loadControlBuilder.build();
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
        playerBuilder.setBandwidthMeter(bandwidthMeter);
        playerBuilder.setLoadControl(loadControl);
        playerBuilder.setTrackSelector(defaultTrackSelector);
        // Lazy preparation defers preparing the source until the player needs it. With noisy-audio
        // handling off, unplugging headphones does not pause playback.
        playerBuilder.setUseLazyPreparation(true);
        playerBuilder.setHandleAudioBecomingNoisy(false);
        ExoPlayer player = playerBuilder.build();
        // A progressive source with the default extractors, so the file must be a single container
        // such as MP4 rather than an HLS or DASH manifest.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context), new DefaultExtractorsFactory());
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        // file must be non-null; Uri.fromFile gives a file URI that DefaultDataSource reads from
        // local storage.
        mediaItemBuilder.setUri(Uri.fromFile(file));
        player.setMediaSource(factory.createMediaSource(mediaItemBuilder.build()));
        return player;
    }
}
