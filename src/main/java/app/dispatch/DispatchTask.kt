/*
 * A single Runnable that carries three untyped slots (owner, value, extra) and an integer kind,
 * and whose run() casts the slots back to concrete types and performs one of several unrelated
 * jobs chosen by kind. Kinds 1, 3 and 4 probe a URL's content length on the current thread and
 * post the result to the owning activity's UI thread. Kind 5 downloads a URL into the app's files
 * directory, reporting progress, completion or failure through the downloader's handler. The other
 * kinds forward to an ExoPlayer renderer dispatcher, Firebase Performance gauges, a Remote Config
 * consumer or a failure callback. The caller must build each instance with slot types matching its
 * kind, or run() throws ClassCastException.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import app.callbacks.CallbackTask
import app.task.DispatchTask as DownloadSizeTask
import app.helpers.FileDownloader
import app.helpers.ProgressTask
import app.logging.AppLogger
import app.network.CallbackAdapter
import app.network.ResponseCallback
import app.task.DispatchTask as UiTask
import com.appx.core.activity.PlayerRecordYoutube2Activity as CoreYoutubePlayer2Activity
import com.appx.core.activity.StreamingActivity
import com.appx.core.activity.VideoDownloadActivity
import com.appx.core.activity.WebViewPlayerActivityNew as WebViewPlayerActivity
import com.appx.core.model.VideoDownloadQuality
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

class DispatchTask : Runnable {
    /**
     * The receiver the chosen job acts on (activity, downloader, dispatcher, manager and so on);
     * its real type depends on kind.
     */
    val owner: Any?
    val value: Any?
    val extra: Any?
    val kind: Int

    /**
     * General constructor: kind decides how run() casts owner, value and extra, so all four
     * arguments must agree.
     */
    constructor(owner: Any?, value: Any?, extra: Any?, kind: Int) {
        this.owner = owner
        this.value = value
        this.extra = extra
        this.kind = kind
    }

    /**
     * Shortcut for kind 4 (WebView player size probe); note the URL comes first here, unlike the
     * general constructor's order.
     */
    constructor(value: String?, owner: WebViewPlayerActivity?, video: VideoDownloadQuality?) {
        this.kind = 4
        this.owner = owner
        this.value = value
        this.extra = video
    }

    /**
     * Any kind outside 0 to 9, negatives included, falls through to the last branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val interceptor = owner as QueryInterceptor
                val sql = value as String
                val inputArguments = extra as List<*>
                interceptor.callback.onQuery()
            }
            1 -> {
                val activity = owner as CoreYoutubePlayer2Activity
                val url = value as String
                val quality = extra as VideoDownloadQuality
                try {
                    // connect() does blocking network I/O, so these probe kinds must run off the
                    // main thread. contentLength is -1 when the server sends no length or the
                    // length exceeds Int.MAX_VALUE.
                    val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    conn.connect()
                    val size = conn.contentLength
                    // Hands the size back on the UI thread as app.task.DispatchTask kind 2, with
                    // arguments ordered size, quality, activity.
                    activity.runOnUiThread(DownloadSizeTask(size, quality, activity, 2))
                } catch (ex: IOException) {
                    // On failure the error is only printed; nothing is posted, so the activity
                    // never receives a size for this URL.
                    ex.printStackTrace()
                }
            }
            2 -> {
                // Kind 2 delegates at once on whatever thread runs this task, with no posting of
                // its own.
                StreamingActivity.fetchDownloadSize(owner as StreamingActivity, value as String, extra as VideoDownloadQuality)
            }
            3 -> {
                val activity: Activity = owner as VideoDownloadActivity
                val url = value as String
                val quality = extra as VideoDownloadQuality
                try {
                    val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    conn.connect()
                    val size = conn.contentLength
                    // Same class as DownloadSizeTask, but here the activity comes first and the
                    // kind is 3.
                    activity.runOnUiThread(UiTask(activity, size, quality, 3))
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            4 -> {
                val url = value as String
                val activity = owner as WebViewPlayerActivity
                val quality = extra as VideoDownloadQuality
                try {
                    // Only kind 4 logs the URL before probing.
                    AppLogger.log("Url :".plus(url))
                    val conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
                    conn.connect()
                    val size = conn.contentLength
                    activity.runOnUiThread(DownloadSizeTask(size, quality, activity, 4))
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            5 -> {
                val downloader = owner as FileDownloader
                val fileName = value as String
                val url = extra as String
                var outputStream: FileOutputStream? = null
                var conn: HttpURLConnection? = null
                // The file name doubles as the cache key, so two different URLs given the same
                // name share one file.
                val cacheFile = File(downloader.context.filesDir, fileName)
                try {
                    // A file that already exists counts as a finished download (a failed one is
                    // deleted). Completion is posted without any network access, and the finally
                    // block sees a null stream.
                    if (cacheFile.exists()) {
                        downloader.handler?.post { downloader.listener.onDownloaded(url, cacheFile) }
                        return
                    }

                    cacheFile.delete()
                    outputStream = FileOutputStream(cacheFile)
                    conn = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                    // Reading contentLength implicitly connects; it can be -1 and is passed to
                    // ProgressTask unchanged.
                    val totalBytes = conn.contentLength
                    val buffer = ByteArray(1024)
                    val inputStream = BufferedInputStream(conn.inputStream)
                    var lastLogged = 0
                    var bytesRead: Int
                    var totalRead = 0
                    // read() returns -1 at end of stream, which ends the loop.
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                        totalRead += bytesRead
                        lastLogged += bytesRead
                        // Report progress about every 150 KB
                        if (lastLogged > 153600) {
                            downloader.handler?.post(ProgressTask(downloader, totalRead, totalBytes, 0))
                            lastLogged = 0
                        }
                    }
                    // If the downloader has no handler, neither progress nor completion is
                    // delivered, since each post uses a safe call.
                    downloader.handler?.post { downloader.listener.onDownloaded(url, cacheFile) }
                    conn.disconnect()
                    outputStream.close()
                } catch (ex: MalformedURLException) {
                    // Both failure types delete the partial file and are reported to the downloader's
                    // handler the same way, as CallbackTask kind 8.
                    cacheFile.delete()
                    downloader.handler?.post(CallbackTask(downloader, ex, 8))
                } catch (ex: IOException) {
                    cacheFile.delete()
                    downloader.handler?.post(CallbackTask(downloader, ex, 8))
                } finally {
                    // This runs on every path. On success the stream was already closed, and
                    // closing a FileOutputStream or disconnecting a second time has no effect;
                    // on failure disconnecting closes the connection and its input stream.
                    conn?.disconnect()
                    outputStream?.let {
                        try { it.close() } catch (io: IOException) { io.printStackTrace() }
                    }
                }
            }
            6 -> {
                val dispatcher = owner as VideoRendererEventListener.EventDispatcher
                val format = value as Format
                val evaluation = extra as DecoderReuseEvaluation
                // Forwards the decoder input format change and its reuse evaluation to ExoPlayer's
                // video renderer event dispatcher.
                dispatcher.inputFormatChanged(format, evaluation)
            }
            7 -> {
                val manager = owner as SessionManager
                val context = value as Context
                val session = extra as PerfSession
                // Initializes gauge metadata through the GaugeManager singleton with the given
                // context.
                GaugeManager.getInstance().initializeGaugeMetadataManager(context)
            }
            8 -> {
                val manager = owner as GaugeManager
                val sessionId = value as String
                val appState = extra as ApplicationProcessState
                // Records gauge metadata for the given session id under the given application
                // process state.
                manager.logGaugeMetadata(sessionId, appState)
            }
            9 -> {
                val consumer = owner as BiConsumer<*, *>
                val key = value as String
                // The consumer's generic cast is unchecked; erasure means it cannot fail here, and
                // a wrong type argument would fail only inside accept.
                val configContainer = extra as ConfigContainer
                (consumer as BiConsumer<String, ConfigContainer>).accept(key, configContainer)
            }
            else -> {
                val forwarder = owner as CallbackAdapter.ExecutorCall.ForwardingCallback
                val callback = value as ResponseCallback
                val error = extra as Throwable
                // Reports the throwable to the callback's onFailure, passing the forwarder's outer
                // call as the failed call.
                callback.onFailure(forwarder.outer, error)
            }
        }
    }
}
