// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): the app's process state.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND
}
