/*
 * Holds a single public Dialog field and no logic of its own.
 */
package com.appx.core.utils;

import android.app.Dialog;

/** Payment steps; its dialog is shown by DispatchRunnable kind 15. */
public final class PaymentHelper {
    public Dialog dialog;
}
