/*
 * Checks Pushy registration, both as started by the application and as run by StartupTask. The
 * test reads the endpoint that Appx stored in Pushy's preferences, then waits for the background
 * failure to be logged under the Appx tag. It then grants the required permissions and runs a
 * StartupTask directly, expecting a network error instead.
 */
package app.task;

import static com.appx.core.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import com.appx.core.Appx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import me.pushy.sdk.config.PushyPermissions;
import me.pushy.sdk.util.PushyPreferences;
import me.pushy.sdk.util.exceptions.PushyNetworkException;
import me.pushy.sdk.util.exceptions.PushyException;

@RunWith(RobolectricTestRunner.class)
public class StartupTaskTest {

    @Test
    public void appStartRegistersWithPushyOffTheMainThreadAndLogsItsFailure() {
        // Appx.onCreate pointed Pushy at loopback, where nothing answers: registration fails and is logged
        assertEquals("https://127.0.0.1:18443", PushyPreferences.getString("pushyEnterpriseAPIEndpoint", null, Appx.appContext));
        // Registration runs off the main thread, so the test polls the log until an error carrying
        // a PushyException appears.
        waitFor(() -> ShadowLog.getLogsForTag("Appx").stream()
                .anyMatch(l -> l.type == Log.ERROR && l.throwable instanceof PushyException));
        // Robolectric grants no install-time permissions: once granted, the run reaches the endpoint
        ShadowLog.clear();
        shadowOf(Appx.instance).grantPermissions(PushyPermissions.REQUIRED_MANIFEST_PERMISSIONS);
        // run is called on the test thread, so its log entry exists when it returns, and no
        // success message is written.
        new StartupTask(Appx.appContext, 1).run();
        assertTrue(ShadowLog.getLogsForTag("Appx").get(0).throwable instanceof PushyNetworkException);
        assertFalse(ShadowLog.getLogsForTag("Appx").stream().anyMatch(l -> "Pushy device registered".equals(l.msg)));
    }
}
