// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links, not served here).
package com.google.firebase.dynamiclinks;

public class PendingDynamicLinkData {
}
