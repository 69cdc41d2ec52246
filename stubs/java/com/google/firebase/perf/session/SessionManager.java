// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): the session manager.
package com.google.firebase.perf.session;

public class SessionManager {
}
