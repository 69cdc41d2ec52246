/*
 * One class serves two controls of the cart's payment sheet, told apart by mode: mode 1 only
 * reveals the progress view and returns, and every other mode pays.
 */
package app.click;

import android.view.View;

import com.appx.core.activity.CartActivity;
import com.appx.core.model.CourseModel;

/** The cart's payment sheet: 0 pays the order at the price to pay, 1 (coupon area) shows the sheet's progress. */
public final class CartActionListener implements View.OnClickListener {
    public final CartActivity activity;
    public final int mode;

    public CartActionListener(CartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            activity.paymentBinding.progressView.setVisibility(View.VISIBLE);
            return;
        }
        activity.paymentDialog.dismiss();
        // The price is written before initiatePayment because the order model is what that call
        // receives; String.valueOf stores the amount as text.
        activity.orderModel.price = String.valueOf(activity.getPaymentSheetExtra());
        activity.bharatXViewModel.initiatePayment(activity, activity.orderModel);
    }
}
