/*
 * Fires on every dismissal, whether the sheet was dismissed or cancelled, and calls reset on the
 * activity's playBillingHelper.
 */
package app.click;

import android.content.DialogInterface;

import com.appx.core.activity.PaymentFormActivity;

/** The address form's payment sheet closed: the billing helper forgets the order, as the sheet's close button does. */
public final class PaymentDismissListener implements DialogInterface.OnDismissListener {
    public final PaymentFormActivity activity;
    public final int mode;

    public PaymentDismissListener(PaymentFormActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.playBillingHelper.reset();
    }
}
