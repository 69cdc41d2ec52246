/*
 * Click handler that calls reset on the controller's dialogHelper and then dismisses the captured
 * bottom sheet dialog.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final PaymentController controller;
    public final BottomSheetDialog bottomSheetDialog;
    /**
     * The caller chooses this, but onClick runs the same steps for zero and for every other value:
     * both null checks, the reset, then the dismissal.
     */
    public final int kind;

    public BottomSheetDismissListener(PaymentController paymentController, BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.controller = paymentController;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Each null check throws before any call is made, so a null controller or dialog leaves
        // the sheet open and the helper untouched.
        if (kind != 0) {
            Intrinsics.checkNotNullParameter(controller, "this$0");
            Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
            controller.dialogHelper.reset();
            bottomSheetDialog.dismiss();
            return;
        }
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        controller.dialogHelper.reset();
        bottomSheetDialog.dismiss();
    }
}
