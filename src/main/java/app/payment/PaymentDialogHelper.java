/*
 * Couples the store's billing client with the order of the open payment sheet and an optional
 * listener for the sheet's reports. The payment controller sets pendingOrder, purchase starts
 * billing for an order, and reset forgets the order.
 */
package app.payment;

import android.content.Context;

import app.click.ParentActivityCallback;
import app.listener.PaymentListener;
import com.android.billingclient.api.BillingClient;
import com.appx.core.model.CustomOrderModel;

/** The billing helper: asks the store's billing to take the payment for an order. */
public final class PaymentDialogHelper {
    public final BillingClient billingClient;
    /** The order whose payment sheet is open, until the sheet closes. */
    public CustomOrderModel pendingOrder;

    public PaymentDialogHelper(Context context) {
        this.billingClient = new BillingClient(context);
    }

    /** The payment sheet's reports go to the screen that opened it. */
    public PaymentListener listener;

    public PaymentDialogHelper(ParentActivityCallback activity, PaymentListener listener) {
        this(activity);
        this.listener = listener;
    }

    /**
     * True only when the billing flow for the order's item id returns BillingClient.OK.
     */
    public boolean purchase(CustomOrderModel order) {
        return billingClient.launchBillingFlow(order.getItemId()) == BillingClient.OK;
    }

    public void reset() {
        pendingOrder = null;
    }
}
