// Stand-in for firebase-crashlytics (not served here): builds no crash reporter.
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

public class CrashlyticsRegistrar {
    public Object buildCrashlytics(ComponentContainer container) {
        return null;
    }
}
