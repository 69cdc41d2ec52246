/*
 * Click handler that closes a bottom sheet and starts a payment for one custom order through
 * CustomPaymentViewModel.initiatePayment, reporting to the captured listener. When the order's
 * test pass flag is the string "1", it also calls PrefsHelper.removeKey with controller.prefs and
 * the TESTPASS_SUBSCRIPTION_LIST key. The constructor that built the object decides only whether
 * that call comes before or after the dismissal. In both cases initiatePayment is called last.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.appx.core.model.CustomOrderModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import listeners.CustomPaymentListener;

import app.prefs.PrefsHelper;

public final class CustomPaymentClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final CustomOrderModel orderModel;
    public final PaymentController controller;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final CustomPaymentListener customPaymentListener;
    /**
     * The constructors set this, not the caller: the one taking the dialog first stores 0, and the
     * one taking the order first stores 1.
     */
    public final int kind;

    public CustomPaymentClickListener(BottomSheetDialog bottomSheetDialog, CustomOrderModel customOrderModel, PaymentController paymentController, CustomPaymentViewModel customPaymentViewModel, CustomPaymentListener customPaymentListener) {
        this.kind = 0;
        this.bottomSheetDialog = bottomSheetDialog;
        this.orderModel = customOrderModel;
        this.controller = paymentController;
        this.customPaymentViewModel = customPaymentViewModel;
        this.customPaymentListener = customPaymentListener;
    }

    public CustomPaymentClickListener(CustomOrderModel customOrderModel, PaymentController paymentController, BottomSheetDialog bottomSheetDialog, CustomPaymentViewModel customPaymentViewModel, CustomPaymentListener customPaymentListener) {
        this.kind = 1;
        this.orderModel = customOrderModel;
        this.controller = paymentController;
        this.bottomSheetDialog = bottomSheetDialog;
        this.customPaymentViewModel = customPaymentViewModel;
        this.customPaymentListener = customPaymentListener;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
            Intrinsics.checkNotNullParameter(customPaymentViewModel, "$customPaymentViewModel");
            Intrinsics.checkNotNullParameter(customPaymentListener, "$customPaymentListener");
            // Only an exact "1" triggers removeKey. Null, "0" or "true" leave the key alone, and
            // the null test comes first, so equals is never called on null.
            if (orderModel.isTestPassSelected() != null && orderModel.isTestPassSelected().equals("1")) {
                PrefsHelper.removeKey(controller.prefs, "TESTPASS_SUBSCRIPTION_LIST");
            }
            bottomSheetDialog.dismiss();
            // By this point the sheet is dismissed and, for a flag of "1", removeKey has already
            // run.
            customPaymentViewModel.initiatePayment(customPaymentListener, orderModel);
            return;
        }
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(customPaymentViewModel, "$customPaymentViewModel");
        Intrinsics.checkNotNullParameter(customPaymentListener, "$customPaymentListener");
        bottomSheetDialog.dismiss();
        // Here the dismissal has already happened before the flag is tested, which is the only
        // step that is ordered differently from the kind 1 branch.
        if (orderModel.isTestPassSelected() != null && orderModel.isTestPassSelected().equals("1")) {
            PrefsHelper.removeKey(controller.prefs, "TESTPASS_SUBSCRIPTION_LIST");
        }
        customPaymentViewModel.initiatePayment(customPaymentListener, orderModel);
    }
}
