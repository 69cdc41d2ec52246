/*
 * Two callbacks: one receives an applied discount's model, the other shows or hides a loading
 * indicator.
 */
package app.listener;

import com.appx.core.model.DiscountModel;

/** What the payment sheet reports back to its screen. */
public interface PaymentListener {
    void onDiscountApplied(DiscountModel model);

    void setLoadingVisible(boolean isVisible);
}
