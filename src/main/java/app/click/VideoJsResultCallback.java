/*
 * Handles the result of a WebView value callback on the video player screen. It logs the result,
 * hides the progress bar and waiting text, and shows the web player view. The same steps run for
 * any result, null included.
 */
package app.click;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appx.core.activity.VideoJsPlayer;
import com.google.android.exoplayer2.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class VideoJsResultCallback implements ValueCallback {

    public final VideoJsPlayer player;

    public VideoJsResultCallback(VideoJsPlayer player) {
        this.player = player;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // The value must be a String or null; any other type throws ClassCastException before
        // anything is logged.
        String result = (String) value;
        Intrinsics.checkNotNullParameter(player, "this$0");
        // String.valueOf logs a null result as the text "null" instead of failing.
        Log.d("VideoJsPlayer", String.valueOf(result));
        View progressBar = (ProgressBar) player.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
        // The progress bar and waiting text hide before the web player view is shown.
        progressBar.setVisibility(View.GONE);
        View waitingText = (TextView) player.getBinding().waitingText;
        Intrinsics.checkNotNullExpressionValue(waitingText, "waitingText");
        waitingText.setVisibility(View.GONE);
        // The player view becomes visible only after both loading indicators are hidden.
        View webviewPlayerView = (WebView) player.getBinding().webviewPlayerView;
        Intrinsics.checkNotNullExpressionValue(webviewPlayerView, "webviewPlayerView");
        webviewPlayerView.setVisibility(View.VISIBLE);
    }
}
