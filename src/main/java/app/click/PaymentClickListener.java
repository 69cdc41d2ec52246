/*
 * Drives the payment form, with the mode fixed at construction picking the branch. Mode 0 is the
 * entry point: it checks the form, builds a bottom sheet of payment options, fills in the address
 * summary and price details, and wires the sheet's buttons to further listeners, including modes 1
 * and 3 of this class. All branches share state held on the PaymentFormActivity: the form binding,
 * the selected state, the custom order, and the sheet binding and dialog that mode 0 creates. Mode
 * 1 and the default branch read those sheet fields, so they only work after mode 0 has built the
 * sheet, and before that they throw UninitializedPropertyAccessException. Mode 1 closes the sheet
 * and hands the order to the custom payment view model.
 */
package app.click;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.PaymentFormBinding;
import app.binding.PaymentSheet;
import app.helpers.AppUtils;
import app.payment.AppConfig;
import app.validation.Validators;
import com.appx.core.activity.PaymentFormActivity;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Modes 0, 1 and 2 have their own cases, and any value without a
     * case, such as the 3 given to the coupon area, runs the default branch.
     */
    public final int mode;
    public final PaymentFormActivity activity;

    public PaymentClickListener(PaymentFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Throws a NullPointerException right away when the listener was built without an
                // activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentFormBinding paymentFormBinding = activity.binding;
                // The form binding lives on the activity. If it is still null this throws
                // UninitializedPropertyAccessException, so the throw null that follows is never
                // reached; the same pattern guards every later read of binding, paymentsBinding
                // and paymentDialog.
                if (paymentFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Becomes true only if every check below passes. The checks run in the order name,
                // phone, address, city, state, pincode, and the first one that fails shows its
                // toast and skips the rest, so the user sees one message per tap.
                boolean isValid;
                // Every text field is trimmed before it is checked, so leading or trailing spaces
                // neither fail a rule nor count toward a length.
                if (!Validators.isValidName(StringsKt.trim(paymentFormBinding.nameInput.getText().toString()).toString())) {
                    Toast.makeText(activity, "Invalid Name", Toast.LENGTH_SHORT).show();
                    isValid = false;
                } else {
                    PaymentFormBinding paymentFormBinding2 = activity.binding;
                    if (paymentFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The phone is checked only after the name has passed, using the phone rule
                    // from Validators on the trimmed text.
                    if (!Validators.isValidPhone(StringsKt.trim(paymentFormBinding2.phoneInput.getText().toString()).toString())) {
                        Toast.makeText(activity, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    } else {
                        PaymentFormBinding paymentFormBinding3 = activity.binding;
                        if (paymentFormBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (!Validators.isValidName(StringsKt.trim(paymentFormBinding3.addressInput.getText().toString()).toString())) {
                            Toast.makeText(activity, "Invalid Address", Toast.LENGTH_SHORT).show();
                            isValid = false;
                        } else {
                            PaymentFormBinding paymentFormBinding4 = activity.binding;
                            if (paymentFormBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (!Validators.isValidName(StringsKt.trim(paymentFormBinding4.cityInput.getText().toString()).toString())) {
                                Toast.makeText(activity, "Invalid City", Toast.LENGTH_SHORT).show();
                                isValid = false;
                            } else if (AppUtils.isNullOrEmpty(activity.selectedState)) {
                                Toast.makeText(activity, "Select State", Toast.LENGTH_SHORT).show();
                                isValid = false;
                            } else {
                                PaymentFormBinding paymentFormBinding5 = activity.binding;
                                if (paymentFormBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The pincode is judged only by its trimmed length. "110001" and "
                                // 110001 " pass, while "11000" fails; this check does not look at
                                // which characters are used.
                                if (StringsKt.trim(paymentFormBinding5.pincodeInput.getText().toString()).toString().length() == 6) {
                                    isValid = true;
                                } else {
                                    Toast.makeText(activity, "Invalid Pincode", Toast.LENGTH_SHORT).show();
                                    isValid = false;
                                }
                            }
                        }
                    }
                }
                // A valid form with no custom order on the activity does nothing and shows no
                // message. The sheet is built only when both conditions hold.
                if (isValid && activity.customOrder != null) {
                    // Resets the view model's discount state at the start of every opening, before
                    // any discount request below is made.
                    activity.paymentViewModel.resetDiscountModel();
                    // Every valid tap inflates a fresh sheet and a fresh dialog and stores them on
                    // the activity, replacing any earlier ones. The listeners in this class read
                    // them from the activity at click time, so they act on the latest sheet.
                    activity.paymentsBinding = PaymentSheet.inflate(activity.getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog4 = activity.paymentDialog = new BottomSheetDialog(activity);
                    PaymentSheet paymentSheet = activity.paymentsBinding;
                    if (paymentSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The inflated sheet's root becomes the dialog content before the dialog and
                    // its behaviour are configured.
                    bottomSheetDialog4.setContentView(paymentSheet.root);
                    BottomSheetDialog bottomSheetDialog5 = activity.paymentDialog;
                    if (bottomSheetDialog5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // A tap outside the sheet cancels it, and that also runs the dismiss listener
                    // set further down.
                    bottomSheetDialog5.setCanceledOnTouchOutside(true);
                    BottomSheetDialog bottomSheetDialog6 = activity.paymentDialog;
                    if (bottomSheetDialog6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // The sheet opens fully expanded
                    // rather than peeking.
                    bottomSheetDialog6.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    PaymentSheet paymentSheet2 = activity.paymentsBinding;
                    if (paymentSheet2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    View emiOption = paymentSheet2.emiOption;
                    CustomOrderModel customOrderModel3 = activity.customOrder;
                    Intrinsics.checkNotNull(customOrderModel3);
                    // The EMI option is visible only when the price text begins with "EMI - ".
                    // Otherwise it is GONE.
                    emiOption.setVisibility(StringsKt.startsWith(customOrderModel3.getPrice(), "EMI - ", false) ? View.VISIBLE : View.GONE);
                    PaymentSheet paymentSheet3 = activity.paymentsBinding;
                    if (paymentSheet3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The wallet option is hidden when AppUtils reports India and is shown
                    // everywhere else.
                    paymentSheet3.walletOption.setVisibility(AppUtils.isIndia() ? View.GONE : View.VISIBLE);
                    PaymentSheet paymentSheet4 = activity.paymentsBinding;
                    if (paymentSheet4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Net banking can be switched off in AppConfig, and when it is, its option is
                    // hidden.
                    paymentSheet4.netBankingOption.setVisibility(AppConfig.isNetBankingDisabled() ? View.GONE : View.VISIBLE);
                    PaymentSheet paymentSheet5 = activity.paymentsBinding;
                    if (paymentSheet5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The details block shows what the user just typed, so it can be checked
                    // before paying.
                    paymentSheet5.detailsLayout.setVisibility(View.VISIBLE);
                    PaymentSheet paymentSheet6 = activity.paymentsBinding;
                    if (paymentSheet6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    TextView addressText = paymentSheet6.addressText;
                    // Builds the address text from six values on seven lines: name, phone, a blank
                    // line, then address, city, state and pincode, one per line.
                    StringBuilder summary = new StringBuilder();
                    PaymentFormBinding paymentFormBinding8 = activity.binding;
                    if (paymentFormBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding8.nameInput.getText().toString()).toString());
                    summary.append('\n');
                    PaymentFormBinding paymentFormBinding9 = activity.binding;
                    if (paymentFormBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding9.phoneInput.getText().toString()).toString());
                    summary.append("\n\n");
                    PaymentFormBinding paymentFormBinding10 = activity.binding;
                    if (paymentFormBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding10.addressInput.getText().toString()).toString());
                    summary.append('\n');
                    PaymentFormBinding paymentFormBinding11 = activity.binding;
                    if (paymentFormBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding11.cityInput.getText().toString()).toString());
                    summary.append('\n');
                    // The state is appended as stored, without the trimming applied to the typed
                    // fields.
                    summary.append(activity.selectedState);
                    summary.append('\n');
                    PaymentFormBinding paymentFormBinding12 = activity.binding;
                    if (paymentFormBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding12.pincodeInput.getText().toString()).toString());
                    addressText.setText(summary.toString());
                    PaymentSheet paymentSheet7 = activity.paymentsBinding;
                    if (paymentSheet7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The price details combine the custom payment view model's details, the
                    // order's item name and the numeric price parsed below.
                    PaymentDetailsModel paymentDetailsModel = activity.customPaymentViewModel.getPaymentDetailsModel();
                    CustomOrderModel customOrderModel4 = activity.customOrder;
                    Intrinsics.checkNotNull(customOrderModel4);
                    String itemName = customOrderModel4.getItemName();
                    CustomOrderModel customOrderModel5 = activity.customOrder;
                    Intrinsics.checkNotNull(customOrderModel5);
                    // The amount is the price text without the "EMI - " prefix of EMI orders,
                    // for example "499.00" for both "499.00" and "EMI - 499.00".
                    AppUtils.setPaymentDetails(paymentSheet7, paymentDetailsModel, itemName, Double.parseDouble(customOrderModel5.getPrice().replace("EMI - ", "")), 0);
                    // A discount chosen earlier is requested again for this order. A copy of the
                    // selected discount supplies the coupon code, and the order's item type and id
                    // are sent as their String.valueOf text, so an id of 42 goes out as "42".
                    if (activity.customPaymentViewModel.getSelectedDiscountModel() != null) {
                        DiscountModel discountModel = new DiscountModel(activity.customPaymentViewModel.getSelectedDiscountModel());
                        PaymentViewModel paymentViewModel = activity.paymentViewModel;
                        String couponCode = discountModel.getCouponCode();
                        CustomOrderModel customOrderModel6 = activity.customOrder;
                        Intrinsics.checkNotNull(customOrderModel6);
                        String itemType = String.valueOf(customOrderModel6.getItemType());
                        CustomOrderModel customOrderModel7 = activity.customOrder;
                        Intrinsics.checkNotNull(customOrderModel7);
                        String itemId = String.valueOf(customOrderModel7.getItemId());
                        paymentViewModel.discount(activity, new DiscountRequestModel(couponCode, "", itemType, itemId));
                    }
                    BottomSheetDialog bottomSheetDialog7 = activity.paymentDialog;
                    if (bottomSheetDialog7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // However the sheet is closed, PaymentDismissListener with mode 2 runs.
                    bottomSheetDialog7.setOnDismissListener(new PaymentDismissListener(activity, 2));
                    PaymentSheet paymentSheet8 = activity.paymentsBinding;
                    if (paymentSheet8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The wallet option goes to mode 1 of this class, which closes the sheet and
                    // starts payment for the custom order.
                    paymentSheet8.walletOption.setOnClickListener(new PaymentClickListener(activity, 1));
                    PaymentSheet paymentSheet9 = activity.paymentsBinding;
                    if (paymentSheet9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Net banking, EMI and the pay button are handled by PaymentActionListener,
                    // with modes 0, 1 and 2 respectively.
                    paymentSheet9.netBankingOption.setOnClickListener(new PaymentActionListener(activity, 0));
                    PaymentSheet paymentSheet11 = activity.paymentsBinding;
                    if (paymentSheet11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The discount button is shown only when AppUtils allows discounts. Its click
                    // listener is attached in either case.
                    paymentSheet11.discountButton.setVisibility(AppUtils.isDiscountAllowed() ? View.VISIBLE : View.GONE);

                    PaymentSheet paymentSheet25 = activity.paymentsBinding;
                    if (paymentSheet25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet25.discountButton.setOnClickListener(new PaymentClickListener(activity, 2));
                    PaymentSheet paymentSheet26 = activity.paymentsBinding;
                    if (paymentSheet26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet26.emiOption.setOnClickListener(new PaymentActionListener(activity, 1));

                    // With discounts enabled, the coupon area is shown with an empty input, empty
                    // text and the discount status hidden, so each new sheet starts with no coupon
                    // entered. Otherwise the whole coupon area is hidden.
                    if (activity.paymentViewModel.isDiscountEnabled()) {
                        PaymentSheet paymentSheet27 = activity.paymentsBinding;
                        if (paymentSheet27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet27.couponInput.setText("");
                        PaymentSheet paymentSheet28 = activity.paymentsBinding;
                        if (paymentSheet28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet28.couponText.setText("");
                        PaymentSheet paymentSheet29 = activity.paymentsBinding;
                        if (paymentSheet29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet29.discountStatus.setVisibility(View.GONE);
                        PaymentSheet paymentSheet30 = activity.paymentsBinding;
                        if (paymentSheet30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet30.couponLayout.setVisibility(View.VISIBLE);
                    } else {
                        PaymentSheet paymentSheet31 = activity.paymentsBinding;
                        if (paymentSheet31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet31.couponLayout.setVisibility(View.GONE);
                    }
                    PaymentSheet paymentSheet32 = activity.paymentsBinding;
                    if (paymentSheet32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Mode 3 has no case of its own, so tapping the coupon area runs the default
                    // branch and shows the progress view.
                    paymentSheet32.couponLayout.setOnClickListener(new PaymentClickListener(activity, 3));
                    PaymentSheet paymentSheet33 = activity.paymentsBinding;
                    if (paymentSheet33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet33.payButton.setOnClickListener(new PaymentActionListener(activity, 2));
                    // The sheet is shown last, after every view and listener is in place, and only
                    // if it is not already visible.
                    BottomSheetDialog bottomSheetDialog8 = activity.paymentDialog;
                    if (bottomSheetDialog8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    } else if (!bottomSheetDialog8.isShowing()) {
                        BottomSheetDialog bottomSheetDialog9 = activity.paymentDialog;
                        if (bottomSheetDialog9 != null) {
                            bottomSheetDialog9.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                            throw null;
                        }
                    }
                }
                return;
            // Wallet path: closes the sheet first, then starts payment with the stored order.
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BottomSheetDialog paymentDialog = activity.paymentDialog;
                // Needs the dialog created by mode 0. If this runs before that, it throws
                // UninitializedPropertyAccessException.
                if (paymentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                CustomPaymentViewModel customPaymentViewModel = activity.customPaymentViewModel;
                CustomOrderModel customOrder = activity.customOrder;
                // Throws a NullPointerException if the activity's order is null by the time the
                // wallet option is tapped.
                Intrinsics.checkNotNull(customOrder);
                customPaymentViewModel.initiatePayment(activity, customOrder);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                throw null;
            // Any mode without its own case ends up here, which in practice is the coupon area's
            // mode 3. It only makes the sheet's progress view visible, and it needs the sheet
            // built by mode 0.
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PaymentSheet paymentsBinding = activity.paymentsBinding;
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                paymentsBinding.progressView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
