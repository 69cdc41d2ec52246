/*
 * A Dialog subclass whose only member passes the context to Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

/** The dialog that shows a payment sheet. */
public class PaymentDialog extends Dialog {
    public PaymentDialog(Context context) {
        super(context);
    }
}
