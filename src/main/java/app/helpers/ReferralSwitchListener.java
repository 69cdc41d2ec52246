/*
 * Reacts to the referral-credit switch on the payment sheet. Turning it on stores the credits,
 * shows the discount row and displays total minus credits. Turning it off removes the stored
 * credits and shows the full total again. The amounts are fixed at construction, so changed
 * amounts need a new listener.
 */
package app.helpers;

import android.view.View;
import android.widget.CompoundButton;

import com.appx.core.model.PaymentDetailsModel;

import app.binding.PaymentSheet;

import app.logging.AppLogger;

public final class ReferralSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PaymentSheet binding;
    public final double referralCredits;

    public final PaymentDetailsModel paymentDetails;
    public final double totalAmount;

    public ReferralSwitchListener(PaymentSheet binding, double referralCredits, double totalAmount, PaymentDetailsModel paymentDetails) {
        this.binding = binding;
        this.referralCredits = referralCredits;
        this.totalAmount = totalAmount;
        this.paymentDetails = paymentDetails;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PaymentSheet paymentSheet = this.binding;
        double credits = this.referralCredits;
        double total = this.totalAmount;
        PaymentDetailsModel paymentDetailsModel = this.paymentDetails;
        if (isChecked) {
            AppLogger.log("AppUtil referral");
            // The credits are kept as text, such as 50.0, under CURRENT_REFERRAL_CREDITS. With a
            // total of 500, formatAmount then receives 450.0.
            AppUtils.getPrefs(paymentSheet.root.getContext()).edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits)).apply();
            paymentSheet.discountLayout.setVisibility(View.VISIBLE);
            paymentSheet.amountText.setText(AppUtils.formatAmount(total - credits));
            return;
        }
        AppUtils.getPrefs(paymentSheet.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        paymentSheet.amountText.setText(AppUtils.formatAmount(total));
        // Without a positive kicker there is no discount left to show.
        if (AppUtils.isNullOrEmpty(paymentDetailsModel.getKicker()) || paymentDetailsModel.getKicker().equals("0") || paymentDetailsModel.getKicker().contains("-")) {
            paymentSheet.discountLayout.setVisibility(View.GONE);
        }
    }
}
