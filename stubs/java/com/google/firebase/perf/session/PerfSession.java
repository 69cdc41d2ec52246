// Stand-in for Firebase Performance Monitoring (firebase-perf, not served): a session.
package com.google.firebase.perf.session;

public class PerfSession {
}
