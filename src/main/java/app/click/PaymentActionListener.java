/*
 * Each tap builds a fresh PaymentClickListener in mode 1 and hands it the tapped view, so all
 * three options run the same code path, and a change there affects every option.
 */
package app.click;

import android.view.View;

import com.appx.core.activity.PaymentFormActivity;

/**
 * The payment options of the address form's sheet: 0 net banking, 1 EMI, 2 pay. Each closes the
 * sheet and pays the order, as the wallet option does (PaymentClickListener mode 1).
 */
public final class PaymentActionListener implements View.OnClickListener {
    public final PaymentFormActivity activity;
    public final int mode;

    public PaymentActionListener(PaymentFormActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        new PaymentClickListener(activity, 1).onClick(view);
    }
}
