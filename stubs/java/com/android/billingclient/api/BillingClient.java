// Stand-in for the store's billing (Google Play Billing), which can't be had here: every purchase
// answers unpaid (USER_CANCELED) unless a test's own call has set that product as paid.
package com.android.billingclient.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    private static final Set<String> paid = new HashSet<>();

    public BillingClient(Context context) {
    }

    /** A test's own call: the store answers paid (or unpaid again) for this product. */
    public static void setPaid(String productId, boolean isPaid) {
        if (isPaid) {
            paid.add(productId);
        } else {
            paid.remove(productId);
        }
    }

    /**
     * Play Billing's launchBillingFlow takes an Activity and BillingFlowParams and returns a
     * BillingResult.
     */
    public int launchBillingFlow(String productId) {
        return paid.contains(productId) ? OK : USER_CANCELED;
    }
}
