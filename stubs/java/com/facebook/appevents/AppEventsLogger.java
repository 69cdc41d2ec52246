// Stand-in for the Facebook SDK's AppEventsLogger. facebook-core is served (17.0.0 resolves, with its
// bolts and installreferrer AARs typed by hand, and links under aapt's API-29 caps), but it can't run
// here: newLogger needs the SDK initialised with the institute's Facebook app id and client token, and
// initialising it fetches app settings and gatekeepers from Facebook's Graph servers at once, and its
// event queue posts there; this machine sends no traffic outside, and the SDK's graph host can't be
// pointed at loopback. Called members only; events go to the log under the tag AppEventsLogger.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + " " + parameters);
    }
}
