/*
 * Checks that an outside https link reaches DynamicLinksActivity through its intent filter. The
 * activity then hands over to SplashActivity and finishes, whether the dynamic-link lookup is
 * cancelled or returns nothing. open resolves the link the way the system would, checks that the
 * taker is the exported DynamicLinksActivity, and launches it. landing cuts the link out of a
 * shared text and returns the screen it starts.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;

import com.appx.core.activity.DynamicLinksActivity;
import com.appx.core.activity.SplashActivity;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DynamicLinksTest {

    /** A link opened from outside, as Android hands it to the activity whose filter takes it. */
    static DynamicLinksActivity open(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ActivityInfo taker = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(DynamicLinksActivity.class.getName(), taker.name);
        // Other apps can start the activity only when it is exported.
        assertTrue(taker.exported);
        return launch(DynamicLinksActivity.class, link);
    }

    /** The link of a shared text opened from outside: the screen it starts. */
    public static Intent landing(String shared) {
        return nextStarted(open(shared.substring(shared.indexOf("https://"))));
    }

    @Test
    public void aSharedLinkOpensTheAppThroughItsLookup() {
        // With cancelNext set, the lookup is cancelled, and the activity logs "Cancelled" under
        // tag Appx.
        FirebaseDynamicLinks.cancelNext = true;
        DynamicLinksActivity cancelled = open("https://link.example/course/7");
        assertEquals(SplashActivity.class.getName(), nextStarted(cancelled).getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Appx").stream().anyMatch(l -> l.msg.equals("Cancelled")));
        // Clears the logs so the second run's check sees only its own lines. That run logs no
        // cancellation and still lands on the splash screen.
        ShadowLog.reset();
        DynamicLinksActivity empty = open("https://link.example/course/7");
        assertEquals(SplashActivity.class.getName(), nextStarted(empty).getComponent().getClassName());
        assertTrue(empty.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Appx").stream().noneMatch(l -> l.msg.equals("Cancelled")));
    }
}
