// Stand-in for firebase-perf's registrar (the library is not served here): builds no early
// performance monitor.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public class FirebasePerfRegistrar {
    public static Object providesFirebasePerfEarly(ComponentContainer container, Qualified<?> uiExecutor) {
        return null;
    }
}
