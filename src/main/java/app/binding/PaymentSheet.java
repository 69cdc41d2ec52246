/*
 * Inflates the payment sheet and resolves its twenty views by id in one pass, so click handlers
 * reach the sheet only through these fields. They cover the item and amount texts, the coupon
 * entry with its apply button, the discount list, status and button, the referral switch, the EMI,
 * wallet and net-banking options, the address text, the progress view and the pay and close
 * controls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vkgupta.R;

/** The payment sheet's views. */
public final class PaymentSheet {
    public final LinearLayout root;
    public final TextView itemName;
    public final TextView amountText;
    public final View closeButton;
    public final LinearLayout couponLayout;
    public final EditText couponInput;
    public final Button applyCouponButton;
    public final TextView couponText;
    public final View discountStatus;
    /**
     * No adapter or layout manager is set here; the screen must supply both before any discount
     * rows appear.
     */
    public final RecyclerView discountRecycler;
    public final Button payButton;
    public final View discountLayout;
    /**
     * Typed as CompoundButton, so any checkable widget at this id fits, whether a switch, a check
     * box or a toggle.
     */
    public final CompoundButton referralSwitch;
    public final View emiOption;
    public final View walletOption;
    public final View netBankingOption;
    public final View detailsLayout;
    public final TextView addressText;
    public final Button discountButton;
    public final View progressView;
    public final View otherPaymentLayout;

    /**
     * Each lookup searches under the given root; an id missing from the layout leaves its field
     * null, which surfaces only where that field is used.
     */
    public PaymentSheet(LinearLayout root) {
        this.root = root;
        this.itemName = root.findViewById(R.id.item_name);
        this.amountText = root.findViewById(R.id.amount_text);
        this.closeButton = root.findViewById(R.id.close_button);
        this.couponLayout = root.findViewById(R.id.coupon_layout);
        this.couponInput = root.findViewById(R.id.coupon_input);
        this.applyCouponButton = root.findViewById(R.id.apply_coupon_button);
        this.couponText = root.findViewById(R.id.coupon_text);
        this.discountStatus = root.findViewById(R.id.discount_status);
        this.discountRecycler = root.findViewById(R.id.discount_recycler);
        this.payButton = root.findViewById(R.id.pay_button);
        this.discountLayout = root.findViewById(R.id.discount_layout);
        this.referralSwitch = root.findViewById(R.id.referral_switch);
        this.emiOption = root.findViewById(R.id.emi_option);
        this.walletOption = root.findViewById(R.id.wallet_option);
        this.netBankingOption = root.findViewById(R.id.net_banking_option);
        this.detailsLayout = root.findViewById(R.id.details_layout);
        this.addressText = root.findViewById(R.id.address_text);
        this.discountButton = root.findViewById(R.id.discount_button);
        this.progressView = root.findViewById(R.id.progress_view);
        this.otherPaymentLayout = root.findViewById(R.id.other_payment_layout);
    }

    public static PaymentSheet inflate(LayoutInflater inflater) {
        // No parent is passed, so the caller attaches the root wherever the sheet is shown, and
        // the XML root's layout_ attributes are not applied.
        return new PaymentSheet((LinearLayout) inflater.inflate(R.layout.payment_sheet, null, false));
    }
}
