/*
 * Checks that the YouTube player screen enters and leaves full screen when its web view's chrome
 * client is told to show and then hide a custom view. The player's web view is found by a tree
 * search, and its chrome client is taken from the Robolectric shadow. The two callbacks are called
 * in order, each followed by idle() so posted UI work runs before the checks.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appx.core.activity.YoutubePlayer2Activity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouTubeFullscreenTest {

    /**
     * Depth-first search returning the first WebView under v, or null when the tree has none; the
     * player view may be the web view itself or hold it at any depth, so a plain id lookup is not
     * enough.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void playerFullScreenButtonEntersAndLeavesFullScreen() {
        Intent intent = new Intent().putExtra("videoId", "abc123").putExtra("title", "Algebra");
        YoutubePlayer2Activity activity = launch(YoutubePlayer2Activity.class, intent);
        assertEquals("Algebra", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View player = activity.findViewById(R.id.youtube_player_view);
        FrameLayout container = activity.findViewById(R.id.fullscreen_container);
        WebChromeClient chrome = shadowOf(webView(player)).getWebChromeClient();
        View fullscreenView = new View(activity);

        // A do-nothing custom view callback is enough here, because the test ends full screen
        // itself through onHideCustomView.
        chrome.onShowCustomView(fullscreenView, () -> { });
        idle();
        assertTrue(activity.isFullscreen);
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        // The view given to the client must become the container's first child, so the video fills
        // the container while the player and list are hidden.
        assertSame(fullscreenView, container.getChildAt(0));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(activity.getSupportActionBar().isShowing());

        chrome.onHideCustomView();
        idle();
        assertFalse(activity.isFullscreen);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        // Leaving full screen must remove the custom view from the container, not just hide it,
        // and must restore portrait orientation and the action bar.
        assertEquals(0, container.getChildCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(activity.getSupportActionBar().isShowing());
    }
}
