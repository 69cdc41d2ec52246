// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served here):
// the lookup of an incoming link hands back the intent's link, as the library does for a link that came in
// directly (no link data when the intent has none), or ends cancelled when a test's own call sets cancelNext.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    public static boolean cancelNext;

    /**
     * A new object on every call; the library hands back one per FirebaseApp.
     */
    public static FirebaseDynamicLinks getInstance() {
        return new FirebaseDynamicLinks();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Task<PendingDynamicLinkData> task = cancelNext ? Tasks.forCanceled() : Tasks.forResult(intent.getData() == null ? null : new PendingDynamicLinkData(intent.getData()));
        cancelNext = false;
        return task;
    }
}
