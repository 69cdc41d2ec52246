/*
 * Applies or removes referral credits when a checkbox on a payment sheet changes, for an activity
 * (kind 0) or a BaseFragment (any other kind). Checking stores the credits under
 * CURRENT_REFERRAL_CREDITS in the target's shared preferences and lowers the shown amount by them;
 * unchecking clears that key and adds them back. The shown text is the only running total, so the
 * amount is right only if it starts at the full price.
 */
package app.click;

import android.widget.CompoundButton;

import java.util.Objects;

import app.binding.PaymentSheet;
import app.course.ui.BaseFragment;
import app.helpers.AppUtils;
import app.prefs.PrefsHelper;
import timber.log.Timber;

public final class ReferralCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    /**
     * The amount that is subtracted or added back each time; the same value is saved as a string.
     */
    public final double credits;
    public final PaymentSheet binding;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                ParentActivityCallback activity = (ParentActivityCallback) target;
                Objects.requireNonNull(activity);
                if (isChecked) {
                    Timber.d("CustomAppCompatActivity referral checked");
                    activity.sharedPreferences.edit()
                            .putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits))
                            .apply();
                    // The text must be a plain number, with or without a rupee sign and spaces;
                    // any other character makes parseDouble throw. For example, ₹500 with 50
                    // credits becomes 450.
                    double current = Double.parseDouble(binding.amountText.getText().toString().replace("₹", "").trim());
                    binding.amountText.setText(AppUtils.formatAmount(current - credits));
                } else {
                    Timber.d("CustomAppCompatActivity referral unchecked");
                    PrefsHelper.clearKey(activity.sharedPreferences, "CURRENT_REFERRAL_CREDITS");
                    double current = Double.parseDouble(binding.amountText.getText().toString().replace("₹", "").trim());
                    // The listener fires only on a real state change, so subtracting and adding
                    // alternate, and 450 goes back to 500.
                    binding.amountText.setText(AppUtils.formatAmount(current + credits));
                }
                break;
            }
            default: {
                // Same steps as kind 0, run against the fragment's preferences.
                BaseFragment fragment = (BaseFragment) target;
                if (isChecked) {
                    Timber.d("CustomFragment referral checked");
                    fragment.sharedPreferences.edit()
                            .putString("CURRENT_REFERRAL_CREDITS", String.valueOf(credits))
                            .apply();
                    double current = Double.parseDouble(binding.amountText.getText().toString().replace("₹", "").trim());
                    binding.amountText.setText(AppUtils.formatAmount(current - credits));
                } else {
                    Timber.d("CustomFragment referral unchecked");
                    PrefsHelper.clearKey(fragment.sharedPreferences, "CURRENT_REFERRAL_CREDITS");
                    double current = Double.parseDouble(binding.amountText.getText().toString().replace("₹", "").trim());
                    binding.amountText.setText(AppUtils.formatAmount(current + credits));
                }
                break;
            }
        }
    }

    public ReferralCheckListener(Object target, double credits, PaymentSheet binding, int kind) {
        this.kind = kind;
        this.target = target;
        this.credits = credits;
        this.binding = binding;
    }
}
