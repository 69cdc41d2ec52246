/*
 * Callbacks for an order's payment outcome, each receiving the order concerned.
 */
package listeners;

import com.appx.core.model.CustomOrderModel;

/** Where an order's payment result goes. */
public interface CustomPaymentListener {
    void onPaymentSuccess(CustomOrderModel order);

    void onPaymentFailed(CustomOrderModel order);
}
