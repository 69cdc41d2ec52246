/*
 * Drives the video player screen through its web view using Robolectric's shadow, which records
 * loads and scripts but runs nothing. The test builds the activity and checks that the link is
 * loaded while a progress bar covers a hidden web view. It then fires the page-finished and
 * script-answer callbacks by hand, in that order, and checks the pause script sent when the
 * activity pauses.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.appx.core.activity.VideoJsPlayer;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoJsPlayerTest {

    @Test
    public void playerShowsAfterPageLoadedAndScriptAnsweredAndPausesWithTheScreen() throws Exception {
        ActivityController<VideoJsPlayer> controller = Robolectric.buildActivity(VideoJsPlayer.class,
                app.ui.RecordsTest.play(server(), VideoJsPlayer.class, java.util.Map.of("file_link", "http://127.0.0.1:18080/player/1"))).setup();
        VideoJsPlayer activity = controller.get();
        WebView web = activity.findViewById(R.id.webview_player_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://127.0.0.1:18080/player/1", shadow.getLastLoadedUrl());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());

        // Shadow web views never finish a page on their own, so the client's page-finished
        // callback is called directly; the screen must answer it by asking the page to play.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastEvaluatedJavascript().contains("play()"));
        // The player is shown only once the play script answers; the string null is what a script
        // that returned nothing reports.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.waiting_text).getVisibility());

        controller.pause();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("pause()"));
        // The pause script is evaluated with the static callback held by JsValueCallback, the very
        // object the shadow recorded.
        assertSame(JsValueCallback.videoJsCallback, shadow.getLastEvaluatedJavascriptCallback());
    }
}
