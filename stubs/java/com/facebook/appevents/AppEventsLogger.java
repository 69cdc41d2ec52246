// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core): the real one needs the SDK initialised with the institute's Facebook app and sends events to Facebook. Called members only; events go to the log under the tag AppEventsLogger.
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
