// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served here):
// the lookup of an incoming link ends with no link data, or cancelled when a test's own call sets cancelNext.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    public static boolean cancelNext;

    public static FirebaseDynamicLinks getInstance() {
        return new FirebaseDynamicLinks();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Task<PendingDynamicLinkData> task = cancelNext ? Tasks.forCanceled() : Tasks.forResult(null);
        cancelNext = false;
        return task;
    }
}
