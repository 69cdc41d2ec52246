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

public final class PlayerFactory {

    public static final ExoPlayer createPlayer(Context context, File file) {
        s5.g_2.j(context, "context");
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).a();
        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(context);
        DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
        builder.c(60000, 120000);
        builder.e();
        builder.d();
        DefaultLoadControl loadControl = builder.a();
        ExoPlayer.Builder builder2 = new ExoPlayer.Builder(context);
        builder2.b(bandwidthMeter);
        builder2.c(loadControl);
        builder2.f(defaultTrackSelector);
        builder2.e();
        builder2.d();
        ExoPlayer player = builder2.a();
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context), new DefaultExtractorsFactory());
        MediaItem.Builder builder3 = new MediaItem.Builder();
        builder3.b = Uri.fromFile(file);
        player.c(factory.a(builder3.a()));
        return player;
    }
}
