/*
 * Wraps one AppEventsLogger made from the Appx application and passes each named event with its
 * Bundle parameters to it unchanged.
 */
package app.analytics;

import android.os.Bundle;

import com.appx.core.Appx;
import com.facebook.appevents.AppEventsLogger;

/** The app's Facebook events. */
public final class AnalyticsLogger {
    private final AppEventsLogger logger;

    public AnalyticsLogger(Appx app) {
        this.logger = AppEventsLogger.newLogger(app);
    }

    public void logEvent(String eventName, Bundle parameters) {
        logger.logEvent(eventName, parameters);
    }
}
