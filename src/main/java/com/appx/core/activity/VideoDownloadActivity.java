/*
 * Takes the last record from DownloadManager and closes at once when there is none. For each link
 * present, it starts a DispatchTask thread and lets the matching button download through
 * FileDownloader, which reports back through onProgress, onDownloaded and onFailed. A finished
 * file is scrambled once. The play button copies it into the cache directory, passes the copy
 * through HeaderXorCipher and plays that copy in an ExoPlayer, which is released on replay and in
 * onDestroy.
 */
package com.appx.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.click.ParentActivityCallback;
import app.dispatch.DispatchTask;
import app.helpers.AppUtils;
import app.helpers.DownloadManager;
import app.helpers.FileDownloader;
import app.helpers.HeaderXorCipher;
import app.helpers.PlayerFactory;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.VideoDownloadQuality;
import com.google.android.exoplayer2.ExoPlayer;
import com.vkgupta.R;

import databinding.ActivityVideoDownloadBinding;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads the latest queued record in the app (two qualities, each button labelled with its size),
 * keeps the file scrambled (HeaderXorCipher) and plays it offline from a restored copy.
 */
public class VideoDownloadActivity extends ParentActivityCallback implements FileDownloader.Listener {
    public ActivityVideoDownloadBinding binding;
    public AllRecordModel record;
    public File downloadedFile;
    public ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        record = DownloadManager.getInstance().last();
        // Returning after finish keeps the setup below from running with a null record.
        if (record == null) {
            finish();
            return;
        }
        binding.title.setText(record.getTitle());
        setUp((Button) binding.downloadHighQuality, record.getDownloadLink(), VideoDownloadQuality.HIGH_QUALITY);
        setUp((Button) binding.downloadLowQuality, record.getDownloadLink2(), VideoDownloadQuality.LOW_QUALITY);
        binding.playOffline.setOnClickListener(v -> playOffline());
    }

    private void setUp(Button button, String url, VideoDownloadQuality quality) {
        // A missing or empty link hides its button, so a record with only one link offers only one
        // quality.
        if (AppUtils.isNullOrEmpty(url)) {
            button.setVisibility(View.GONE);
            return;
        }
        // Starts on its own thread for every shown quality as soon as the screen opens, before any
        // tap.
        new Thread(new DispatchTask(this, url, quality, 3)).start();
        // The file name joins record id and quality name: id 42 at HIGH_QUALITY gives
        // "42_HIGH_QUALITY.mp4", so the two qualities never share a file.
        button.setOnClickListener(v -> new FileDownloader(this, this).download(record.getId() + "_" + quality.name() + ".mp4", url));
    }

    @Override
    public void onProgress(int read, int total) {
        // The maximum is reset on every call, so the bar follows whatever total the downloader
        // reports: 5 of 20 fills a quarter.
        binding.downloadProgress.setMax(total);
        binding.downloadProgress.setProgress(read);
        binding.downloadStatus.setText(AppUtils.formatSize(read) + " / " + AppUtils.formatSize(total));
    }

    /** A fresh download is scrambled once; a cached one already is. */
    public static void keepScrambled(Context context, File file) {
        // The flag is kept per file name in the app's preferences, e.g.
        // "scrambled_42_HIGH_QUALITY.mp4". It is set only after the cipher call, so this method
        // scrambles a given name once while the flag stays.
        String key = "scrambled_" + file.getName();
        if (!AppUtils.getPrefs(context).getBoolean(key, false)) {
            HeaderXorCipher.getInstance().encryptFileWithKey(file, null);
            AppUtils.getPrefs(context).edit().putBoolean(key, true).apply();
        }
    }

    @Override
    public void onDownloaded(String url, File file) {
        keepScrambled(this, file);
        downloadedFile = file;
        binding.downloadStatus.setText(R.string.downloaded);
        binding.playOffline.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed(Exception e) {
        binding.downloadStatus.setText(R.string.download_failed);
    }

    /** Plays a restored copy, so the stored file stays scrambled. */
    public void playOffline() {
        // The copy goes into the cache directory under the same name, and REPLACE_EXISTING
        // overwrites an earlier copy. A failed copy shows the download-failed text and nothing
        // plays.
        File playable = new File(getCacheDir(), downloadedFile.getName());
        try {
            Files.copy(downloadedFile.toPath(), playable.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            binding.downloadStatus.setText(R.string.download_failed);
            return;
        }
        HeaderXorCipher.getInstance().encryptFileWithKey(playable, null);
        // An earlier player is released before a new one takes its place, so replaying does not
        // leave a second player running.
        if (player != null) {
            player.release();
        }
        player = PlayerFactory.createPlayer(this, playable);
        // The controls show once the player is ready to play
        player.addListener(new com.google.android.exoplayer2.Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == com.google.android.exoplayer2.Player.STATE_READY) {
                    new com.google.firebase.heartbeatinfo.NavigationCallbacks(VideoDownloadActivity.this, 14).applyVisibility();
                }
            }
        });
        binding.playerView.setPlayer(player);
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
