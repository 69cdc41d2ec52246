/*
 * Click handler that dismisses a bottom sheet and then calls PaymentController.confirmPayment with
 * the captured order, store order, payment details, dialog model, sheet binding and both
 * listeners, passing true as the last argument. Apart from that flag it follows the same path as
 * PaymentConfirmClickListener: values are stored at construction, checked for null at click time,
 * then used once. No state changes between clicks, so each further click repeats the dismissal and
 * the call with the same objects.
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

public final class PaymentConfirmWithTestPassClickListener implements View.OnClickListener {
    /**
     * This dialog is dismissed on every click, and dismissing a dialog that is no longer showing
     * does nothing in the Android Dialog API.
     */
    public final BottomSheetDialog bookSelectionDialog;
    public final PaymentController controller;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final CustomOrderModel orderModel;
    public final StoreOrderModel storeOrderModel;
    public final PaymentDetailsModel paymentDetailsModel;
    public final DialogPaymentModel dialogPaymentModel;
    public final PaymentSheet paymentsBinding;
    public final PaymentListener paymentDiscountListener;
    public final CustomPaymentListener customPaymentListener;

    /**
     * Parameter names differ from the fields they fill: bottomSheetDialog goes to
     * bookSelectionDialog, customOrderModel to orderModel, paymentSheet to paymentsBinding and
     * paymentListener to paymentDiscountListener.
     */
    public PaymentConfirmWithTestPassClickListener(BottomSheetDialog bottomSheetDialog, PaymentController paymentController, CustomPaymentViewModel customPaymentViewModel, CustomOrderModel customOrderModel, StoreOrderModel storeOrderModel, PaymentDetailsModel paymentDetailsModel, DialogPaymentModel dialogPaymentModel, PaymentSheet paymentSheet, PaymentListener paymentListener, CustomPaymentListener customPaymentListener) {
        this.bookSelectionDialog = bottomSheetDialog;
        this.controller = paymentController;
        this.customPaymentViewModel = customPaymentViewModel;
        this.orderModel = customOrderModel;
        this.storeOrderModel = storeOrderModel;
        this.paymentDetailsModel = paymentDetailsModel;
        this.dialogPaymentModel = dialogPaymentModel;
        this.paymentsBinding = paymentSheet;
        this.paymentDiscountListener = paymentListener;
        this.customPaymentListener = customPaymentListener;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = bookSelectionDialog;
        PaymentController paymentController = controller;
        CustomPaymentViewModel customPaymentViewModel = this.customPaymentViewModel;
        CustomOrderModel customOrderModel = orderModel;
        // storeOrderModel is the only captured value that onClick does not null-check. It
        // reaches confirmPayment exactly as it was given.
        StoreOrderModel storeOrderModel = this.storeOrderModel;
        PaymentDetailsModel paymentDetailsModel = this.paymentDetailsModel;
        DialogPaymentModel dialogPaymentModel = this.dialogPaymentModel;
        PaymentSheet paymentSheet = paymentsBinding;
        PaymentListener paymentListener = this.paymentDiscountListener;
        CustomPaymentListener customPaymentListener = this.customPaymentListener;
        // Nine checks run in a fixed order. The first null found throws and ends the click,
        // leaving the sheet showing and no payment confirmed.
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bookSelectionDialog");
        Intrinsics.checkNotNullParameter(paymentController, "this$0");
        Intrinsics.checkNotNullParameter(customPaymentViewModel, "$customPaymentViewModel");
        Intrinsics.checkNotNullParameter(customOrderModel, "$orderModel");
        Intrinsics.checkNotNullParameter(paymentDetailsModel, "$paymentDetailsModel");
        Intrinsics.checkNotNullParameter(dialogPaymentModel, "$dialogPaymentModel");
        Intrinsics.checkNotNullParameter(paymentSheet, "$paymentsBinding");
        Intrinsics.checkNotNullParameter(paymentListener, "$paymentDiscountListener");
        Intrinsics.checkNotNullParameter(customPaymentListener, "$customPaymentListener");
        // The sheet is closed before the confirmation call, so it is gone even if confirmPayment
        // throws.
        bottomSheetDialog.dismiss();
        // Argument order matches the constructor's with the dialog and controller left out, and
        // the literal true closes the list.
        paymentController.confirmPayment(
                customPaymentViewModel,
                customOrderModel,
                storeOrderModel,
                paymentDetailsModel,
                dialogPaymentModel,
                paymentSheet,
                paymentListener,
                customPaymentListener,
                true);
    }
}
