/*
 * Click handler that submits the payment sheet's coupon input to
 * CustomPaymentViewModel.applyDiscount, together with the item's type key and id, with the result
 * going to the captured PaymentListener. The controller is used only for its context, to load a
 * string resource and show a toast.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.vkgupta.R;

import app.binding.PaymentSheet;

import app.listener.PaymentListener;

public final class PaymentDiscountClickListener implements View.OnClickListener {
    public final PaymentSheet paymentsBinding;
    public final PaymentController controller;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final DialogPaymentModel dialogPaymentModel;
    public final PaymentListener paymentDiscountListener;
    /**
     * Either value takes the same path in onClick: the same checks, the same length test, and the
     * same request or toast.
     */
    public final int kind;

    /**
     * The constructor takes kind last and stores every argument without any checks.
     */
    public PaymentDiscountClickListener(PaymentSheet paymentsBinding, PaymentController paymentController, CustomPaymentViewModel customPaymentViewModel, PaymentListener paymentDiscountListener, DialogPaymentModel dialogPaymentModel, int kind) {
        this.kind = kind;
        this.paymentsBinding = paymentsBinding;
        this.controller = paymentController;
        this.customPaymentViewModel = customPaymentViewModel;
        this.paymentDiscountListener = paymentDiscountListener;
        this.dialogPaymentModel = dialogPaymentModel;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            // A null capture throws here, before the coupon input is read.
            Intrinsics.checkNotNullParameter(paymentsBinding, "$paymentsBinding");
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(customPaymentViewModel, "$customPaymentViewModel");
            Intrinsics.checkNotNullParameter(paymentDiscountListener, "$paymentDiscountListener");
            Intrinsics.checkNotNullParameter(dialogPaymentModel, "$dialogPaymentModel");
            // An empty coupon field shows an alert instead of applying a discount
            if (paymentsBinding.couponInput.getText().toString().length() != 0) {
                // The text is read again here rather than reused from the test, and the second
                // field is always empty.
                customPaymentViewModel.applyDiscount(
                        paymentDiscountListener,
                        new DiscountRequestModel(
                                paymentsBinding.couponInput.getText().toString(),
                                "",
                                String.valueOf(dialogPaymentModel.getItemType().getKey()),
                                dialogPaymentModel.getItemId()));
                // Returning here keeps the toast from showing after a request has been sent.
                return;
            }
            // Otherwise no request is made. The coupon_alert string is shown as a toast instead.
            String alert = controller.context.getResources().getString(R.string.coupon_alert);
            Toast.makeText(controller.context, alert, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.checkNotNullParameter(paymentsBinding, "$paymentsBinding");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(customPaymentViewModel, "$customPaymentViewModel");
        Intrinsics.checkNotNullParameter(paymentDiscountListener, "$paymentDiscountListener");
        Intrinsics.checkNotNullParameter(dialogPaymentModel, "$dialogPaymentModel");
        // Only length zero counts as empty: a lone space has length 1 and is sent unchanged as the
        // coupon.
        if (paymentsBinding.couponInput.getText().toString().length() != 0) {
            // For coupon "SAVE10" on an item whose type key is 1, the request carries "SAVE10",
            // "", "1" and the item id.
            customPaymentViewModel.applyDiscount(
                    paymentDiscountListener,
                    new DiscountRequestModel(
                            paymentsBinding.couponInput.getText().toString(),
                            "",
                            String.valueOf(dialogPaymentModel.getItemType().getKey()),
                            dialogPaymentModel.getItemId()));
            return;
        }
        String alert = controller.context.getResources().getString(R.string.coupon_alert);
        Toast.makeText(controller.context, alert, Toast.LENGTH_SHORT).show();
    }
}
