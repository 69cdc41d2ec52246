/*
 * Click handler that forwards a click on one view to another view in a PaymentViewHolder, choosing
 * the target by kind.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final PaymentViewHolder holder;
    public final int kind;

    public ViewClickListener(PaymentViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 targets firstItem's image and 1 targets secondItem's image. Any other value, such
        // as 2 or -1, targets the arrow icon, and callOnClick runs that view's own listener.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.firstItem.image.callOnClick();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.secondItem.image.callOnClick();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.arrowIcon.callOnClick();
                return;
            }
        }
    }
}
