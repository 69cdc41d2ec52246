/*
 * Click handler that closes the book selection sheet and hands a full payment context to
 * PaymentController.confirmPayment, with false as the last argument. The constructor only stores
 * the ten values. onClick copies them into locals, checks nine of them for null in a fixed order,
 * dismisses the dialog and makes the one call. PaymentConfirmWithTestPassClickListener takes the
 * same steps and differs only in passing true.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.StoreOrderModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.PaymentSheet;

import listeners.CustomPaymentListener;
import app.listener.PaymentListener;

public final class PaymentConfirmClickListener implements View.OnClickListener {
    public final BottomSheetDialog bookSelectionDialog;
    public final PaymentController controller;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final CustomOrderModel orderModel;
    /**
     * storeOrderModel is the only captured value that onClick does not null-check. It is
     * handed to confirmPayment as it was given to the constructor.
     */
    public final StoreOrderModel storeOrderModel;
    public final PaymentDetailsModel paymentDetailsModel;
    public final DialogPaymentModel dialogPaymentModel;
    public final PaymentSheet paymentsBinding;
    public final PaymentListener paymentDiscountListener;
    public final CustomPaymentListener customPaymentListener;

    /**
     * Arguments are stored exactly as given and nothing is checked yet, so a null passed here only
     * fails when the view is clicked.
     */
    public PaymentConfirmClickListener(BottomSheetDialog bookSelectionDialog, PaymentController paymentController, CustomPaymentViewModel customPaymentViewModel, CustomOrderModel orderModel, StoreOrderModel storeOrderModel, PaymentDetailsModel paymentDetailsModel, DialogPaymentModel dialogPaymentModel, PaymentSheet paymentsBinding, PaymentListener paymentDiscountListener, CustomPaymentListener customPaymentListener) {
        this.bookSelectionDialog = bookSelectionDialog;
        this.controller = paymentController;
        this.customPaymentViewModel = customPaymentViewModel;
        this.orderModel = orderModel;
        this.storeOrderModel = storeOrderModel;
        this.paymentDetailsModel = paymentDetailsModel;
        this.dialogPaymentModel = dialogPaymentModel;
        this.paymentsBinding = paymentsBinding;
        this.paymentDiscountListener = paymentDiscountListener;
        this.customPaymentListener = customPaymentListener;
    }

    @Override
    public final void onClick(View view) {
        // These locals mirror the fields one to one, and every later step reads only these copies.
        BottomSheetDialog dialog = bookSelectionDialog;
        PaymentController controller = this.controller;
        CustomPaymentViewModel viewModel = customPaymentViewModel;
        CustomOrderModel order = orderModel;
        StoreOrderModel storeOrder = storeOrderModel;
        PaymentDetailsModel details = paymentDetailsModel;
        DialogPaymentModel model = dialogPaymentModel;
        PaymentSheet sheet = paymentsBinding;
        PaymentListener paymentListener = paymentDiscountListener;
        CustomPaymentListener resultListener = customPaymentListener;
        // A failed check throws before dismiss, so the sheet stays showing and confirmPayment is
        // never reached.
        Intrinsics.checkNotNullParameter(dialog, "$bookSelectionDialog");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$customPaymentViewModel");
        Intrinsics.checkNotNullParameter(order, "$orderModel");
        Intrinsics.checkNotNullParameter(details, "$paymentDetailsModel");
        Intrinsics.checkNotNullParameter(model, "$dialogPaymentModel");
        Intrinsics.checkNotNullParameter(sheet, "$paymentsBinding");
        Intrinsics.checkNotNullParameter(paymentListener, "$paymentDiscountListener");
        Intrinsics.checkNotNullParameter(resultListener, "$customPaymentListener");
        // Dismissal comes first, so the sheet is already closed even if confirmPayment throws.
        dialog.dismiss();
        // Arguments follow the field order with the dialog and controller left out. The trailing
        // false is the only value not taken from captured state.
        controller.confirmPayment(
                viewModel,
                order,
                storeOrder,
                details,
                model,
                sheet,
                paymentListener,
                resultListener,
                false);
    }
}
