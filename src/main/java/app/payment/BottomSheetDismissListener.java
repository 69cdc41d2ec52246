package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Close handler for a payment bottom sheet. Both values of kind do the same work.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final PaymentController OWNER;
    public final BottomSheetDialog bottomSheetDialog;
    public final int kind;

    public BottomSheetDismissListener(PaymentController paymentController, BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.OWNER = paymentController;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            PaymentController OWNER = this.OWNER;
            BottomSheetDialog $bottomSheetDialog = this.bottomSheetDialog;
            Intrinsics.checkNotNullParameter(OWNER, "this$0");
            Intrinsics.checkNotNullParameter($bottomSheetDialog, "$bottomSheetDialog");
            // The dialog helper is reset before the sheet is dismissed. Keep that order in both
            // branches.
            OWNER.dialogHelper.reset();
            $bottomSheetDialog.dismiss();
            return;
        }
        PaymentController OWNER = this.OWNER;
        BottomSheetDialog $bottomSheetDialog = this.bottomSheetDialog;
        Intrinsics.checkNotNullParameter(OWNER, "this$0");
        Intrinsics.checkNotNullParameter($bottomSheetDialog, "$bottomSheetDialog");
        OWNER.dialogHelper.reset();
        $bottomSheetDialog.dismiss();
    }
}
