package app.helpers;

import android.widget.CompoundButton;

import com.appx.core.model.PaymentDetailsModel;

import app.binding.PaymentSheet;

import app.logging.AppLogger;

public final class ReferralSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PaymentSheet binding;
    public final double referralCredits;

    public final PaymentDetailsModel paymentDetails;
    public final double totalAmount;

    public ReferralSwitchListener(PaymentSheet binding, double d2, double d3, PaymentDetailsModel paymentDetailsModel) {
        this.binding = binding;
        this.referralCredits = d2;
        this.totalAmount = d3;
        this.paymentDetails = paymentDetailsModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PaymentSheet paymentSheet = this.binding;
        double d = this.referralCredits;
        double d2 = this.totalAmount;
        PaymentDetailsModel paymentDetailsModel = this.paymentDetails;
        if (z) {
            AppLogger.log("AppUtil referral");
            AppUtils.getPrefs(paymentSheet.root.getContext()).edit().putString("CURRENT_REFERRAL_CREDITS", String.valueOf(d)).apply();
            paymentSheet.discountLayout.setVisibility(0);
            paymentSheet.amountText.setText(AppUtils.formatAmount(d2 - d));
            return;
        }
        AppUtils.getPrefs(paymentSheet.root.getContext()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        paymentSheet.amountText.setText(AppUtils.formatAmount(d2));
        // Without a positive kicker there is no discount left to show.
        if (AppUtils.isNullOrEmpty(paymentDetailsModel.getKicker()) || paymentDetailsModel.getKicker().equals("0") || paymentDetailsModel.getKicker().contains("-")) {
            paymentSheet.discountLayout.setVisibility(8);
        }
    }
}
