package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

/**
 * Passes a click on to a view of PaymentViewHolder. Kind 0 targets firstItem's image, 1 targets
 * secondItem's image, and any other value targets arrowIcon. callOnClick runs the target's own
 * listener.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final PaymentViewHolder OWNER;
    public final int kind;

    public ViewClickListener(PaymentViewHolder paymentViewHolder, int kind) {
        this.kind = kind;
        this.OWNER = paymentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PaymentViewHolder OWNER = this.OWNER;
                Intrinsics.checkNotNullParameter(OWNER, "this$0");
                ((ImageView) OWNER.firstItem.image).callOnClick();
                return;
            }
            case 1: {
                PaymentViewHolder OWNER = this.OWNER;
                Intrinsics.checkNotNullParameter(OWNER, "this$0");
                ((ImageView) OWNER.secondItem.image).callOnClick();
                return;
            }
            default: {
                PaymentViewHolder OWNER = this.OWNER;
                Intrinsics.checkNotNullParameter(OWNER, "this$0");
                OWNER.arrowIcon.callOnClick();
                return;
            }
        }
    }
}
