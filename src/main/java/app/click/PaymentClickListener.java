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

/**
 * Click handler for the payment form and its bottom sheet. Mode 0 validates the form and opens the
 * sheet. Mode 1 dismisses the sheet and starts payment. Modes above 2 show the sheet's progress
 * view.
 */
public final class PaymentClickListener implements View.OnClickListener {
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
                PaymentFormActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PaymentFormBinding paymentFormBinding = this$0.binding;
                // Each read of binding or paymentsBinding throws
                // UninitializedPropertyAccessException if the property was never set.
                if (paymentFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Fields are checked in order: name, phone, address, city, state, then pincode.
                // The first failure shows its toast and skips the rest, so one tap shows at most
                // one message.
                boolean isValid;
                // Input is trimmed first, so leading and trailing spaces neither pass nor fail a
                // check.
                if (!Validators.isValidName(StringsKt.trim(paymentFormBinding.nameInput.getText().toString()).toString())) {
                    Toast.makeText(this$0, "Invalid Name", Toast.LENGTH_SHORT).show();
                    isValid = false;
                } else {
                    PaymentFormBinding paymentFormBinding2 = this$0.binding;
                    if (paymentFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!Validators.isValidPhone(StringsKt.trim(paymentFormBinding2.phoneInput.getText().toString()).toString())) {
                        Toast.makeText(this$0, "Invalid Phone Number", Toast.LENGTH_SHORT).show();
                        isValid = false;
                    } else {
                        PaymentFormBinding paymentFormBinding3 = this$0.binding;
                        if (paymentFormBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Address and city are checked with the same name validator.
                        if (!Validators.isValidName(StringsKt.trim(paymentFormBinding3.addressInput.getText().toString()).toString())) {
                            Toast.makeText(this$0, "Invalid Address", Toast.LENGTH_SHORT).show();
                            isValid = false;
                        } else {
                            PaymentFormBinding paymentFormBinding4 = this$0.binding;
                            if (paymentFormBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            if (!Validators.isValidName(StringsKt.trim(paymentFormBinding4.cityInput.getText().toString()).toString())) {
                                Toast.makeText(this$0, "Invalid City", Toast.LENGTH_SHORT).show();
                                isValid = false;
                            } else if (AppUtils.isEmpty(this$0.selectedState)) {
                                Toast.makeText(this$0, "Select State", Toast.LENGTH_SHORT).show();
                                isValid = false;
                            } else {
                                PaymentFormBinding paymentFormBinding5 = this$0.binding;
                                if (paymentFormBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Only the trimmed length is checked, so " 110001 " passes as six
                                // characters and the characters themselves are not examined.
                                if (StringsKt.trim(paymentFormBinding5.pincodeInput.getText().toString()).toString().length() == 6) {
                                    isValid = true;
                                } else {
                                    Toast.makeText(this$0, "Invalid Pincode", Toast.LENGTH_SHORT).show();
                                    isValid = false;
                                }
                            }
                        }
                    }
                }
                // Valid input without a customOrder does nothing. Every Intrinsics.checkNotNull on
                // customOrder below relies on this check.
                if (isValid && this$0.customOrder != null) {
                    // Discount state is reset before the sheet is built, so each new sheet starts
                    // without an earlier discount.
                    this$0.paymentViewModel.resetDiscountModel();
                    // A new binding and a new dialog are created on every valid tap. The activity
                    // fields then point to the newest sheet, and the listeners attached below read
                    // them through the activity.
                    this$0.paymentsBinding = PaymentSheet.inflate(this$0.getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog4 = this$0.paymentDialog = new BottomSheetDialog(this$0);
                    PaymentSheet paymentSheet = this$0.paymentsBinding;
                    if (paymentSheet == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    bottomSheetDialog4.setContentView(paymentSheet.root);
                    BottomSheetDialog bottomSheetDialog5 = this$0.paymentDialog;
                    if (bottomSheetDialog5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    bottomSheetDialog5.setCanceledOnTouchOutside(true);
                    BottomSheetDialog bottomSheetDialog6 = this$0.paymentDialog;
                    if (bottomSheetDialog6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    // The sheet opens fully expanded
                    // rather than peeking.
                    bottomSheetDialog6.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    PaymentSheet paymentSheet2 = this$0.paymentsBinding;
                    if (paymentSheet2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    View emiOption = paymentSheet2.emiOption;
                    CustomOrderModel customOrderModel3 = this$0.customOrder;
                    Intrinsics.checkNotNull(customOrderModel3);
                    // The EMI option is visible only when the price text begins with "EMI - ".
                    // Otherwise it is GONE.
                    emiOption.setVisibility(StringsKt.startsWith(customOrderModel3.getPrice(), "EMI - ", false) ? View.VISIBLE : View.GONE);
                    PaymentSheet paymentSheet3 = this$0.paymentsBinding;
                    if (paymentSheet3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The wallet option is GONE when AppUtils.isIndia() is true and visible
                    // otherwise.
                    paymentSheet3.walletOption.setVisibility(AppUtils.isIndia() ? View.GONE : View.VISIBLE);
                    PaymentSheet paymentSheet4 = this$0.paymentsBinding;
                    if (paymentSheet4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Net banking is hidden when AppConfig reports it disabled.
                    paymentSheet4.netBankingOption.setVisibility(AppConfig.isNetBankingDisabled() ? View.GONE : View.VISIBLE);
                    PaymentSheet paymentSheet5 = this$0.paymentsBinding;
                    if (paymentSheet5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet5.detailsLayout.setVisibility(View.VISIBLE);
                    PaymentSheet paymentSheet6 = this$0.paymentsBinding;
                    if (paymentSheet6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Summary layout: name, phone, a blank line, then address, city, state and
                    // pincode, each on its own line, for example "Asha\n9876543210\n\nMain
                    // Road\nPune\nMaharashtra\n411001".
                    TextView addressText = paymentSheet6.addressText;
                    StringBuilder summary = new StringBuilder();
                    PaymentFormBinding paymentFormBinding8 = this$0.binding;
                    if (paymentFormBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding8.nameInput.getText().toString()).toString());
                    summary.append('\n');
                    PaymentFormBinding paymentFormBinding9 = this$0.binding;
                    if (paymentFormBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding9.phoneInput.getText().toString()).toString());
                    summary.append("\n\n");
                    PaymentFormBinding paymentFormBinding10 = this$0.binding;
                    if (paymentFormBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding10.addressInput.getText().toString()).toString());
                    summary.append('\n');
                    PaymentFormBinding paymentFormBinding11 = this$0.binding;
                    if (paymentFormBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding11.cityInput.getText().toString()).toString());
                    summary.append('\n');
                    summary.append(this$0.selectedState);
                    summary.append('\n');
                    PaymentFormBinding paymentFormBinding12 = this$0.binding;
                    if (paymentFormBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    summary.append(StringsKt.trim(paymentFormBinding12.pincodeInput.getText().toString()).toString());
                    addressText.setText(summary.toString());
                    PaymentSheet paymentSheet7 = this$0.paymentsBinding;
                    if (paymentSheet7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    PaymentDetailsModel paymentDetailsModel = this$0.customPaymentViewModel.getPaymentDetailsModel();
                    CustomOrderModel customOrderModel4 = this$0.customOrder;
                    Intrinsics.checkNotNull(customOrderModel4);
                    String itemName = customOrderModel4.getItemName();
                    CustomOrderModel customOrderModel5 = this$0.customOrder;
                    Intrinsics.checkNotNull(customOrderModel5);
                    // The amount is the price text without the "EMI - " prefix of EMI orders,
                    // for example "499.00" for both "499.00" and "EMI - 499.00".
                    AppUtils.setPaymentDetails(paymentSheet7, paymentDetailsModel, itemName, Double.parseDouble(customOrderModel5.getPrice().replace("EMI - ", "")), 0);
                    // If a discount was already chosen, a copy of it is resubmitted for this item,
                    // so the new sheet's amounts can reflect it. Item type and id are sent as
                    // strings.
                    if (this$0.customPaymentViewModel.getSelectedDiscountModel() != null) {
                        DiscountModel discountModel = new DiscountModel(this$0.customPaymentViewModel.getSelectedDiscountModel());
                        PaymentViewModel paymentViewModel = this$0.paymentViewModel;
                        String couponCode = discountModel.getCouponCode();
                        CustomOrderModel customOrderModel6 = this$0.customOrder;
                        Intrinsics.checkNotNull(customOrderModel6);
                        String itemType = String.valueOf(customOrderModel6.getItemType());
                        CustomOrderModel customOrderModel7 = this$0.customOrder;
                        Intrinsics.checkNotNull(customOrderModel7);
                        String itemId = String.valueOf(customOrderModel7.getItemId());
                        paymentViewModel.discount(this$0, new DiscountRequestModel(couponCode, "", itemType, itemId));
                    }
                    BottomSheetDialog bottomSheetDialog7 = this$0.paymentDialog;
                    if (bottomSheetDialog7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    }
                    bottomSheetDialog7.setOnDismissListener(new PaymentDismissListener(this$0, 2));
                    PaymentSheet paymentSheet8 = this$0.paymentsBinding;
                    if (paymentSheet8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Tapping the wallet option runs mode 1 of this listener, which dismisses the
                    // sheet and starts payment.
                    paymentSheet8.walletOption.setOnClickListener(new PaymentClickListener(this$0, 1));
                    PaymentSheet paymentSheet9 = this$0.paymentsBinding;
                    if (paymentSheet9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet9.netBankingOption.setOnClickListener(new PaymentActionListener(this$0, 0));
                    PaymentSheet paymentSheet11 = this$0.paymentsBinding;
                    if (paymentSheet11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // The discount button is shown only when AppUtils.isDiscountAllowed() is true.
                    paymentSheet11.discountButton.setVisibility(AppUtils.isDiscountAllowed() ? View.VISIBLE : View.GONE);

                    PaymentSheet paymentSheet25 = this$0.paymentsBinding;
                    if (paymentSheet25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet25.discountButton.setOnClickListener(new PaymentClickListener(this$0, 2));
                    PaymentSheet paymentSheet26 = this$0.paymentsBinding;
                    if (paymentSheet26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet26.emiOption.setOnClickListener(new PaymentActionListener(this$0, 1));

                    // With discounts enabled, the coupon input, coupon text and status are reset
                    // so every new sheet starts empty. With discounts disabled, the whole coupon
                    // layout is GONE.
                    if (this$0.paymentViewModel.isDiscountEnabled()) {
                        PaymentSheet paymentSheet27 = this$0.paymentsBinding;
                        if (paymentSheet27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet27.couponInput.setText("");
                        PaymentSheet paymentSheet28 = this$0.paymentsBinding;
                        if (paymentSheet28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet28.couponText.setText("");
                        PaymentSheet paymentSheet29 = this$0.paymentsBinding;
                        if (paymentSheet29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet29.discountStatus.setVisibility(View.GONE);
                        PaymentSheet paymentSheet30 = this$0.paymentsBinding;
                        if (paymentSheet30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet30.couponLayout.setVisibility(View.VISIBLE);
                    } else {
                        PaymentSheet paymentSheet31 = this$0.paymentsBinding;
                        if (paymentSheet31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                        paymentSheet31.couponLayout.setVisibility(View.GONE);
                    }
                    PaymentSheet paymentSheet32 = this$0.paymentsBinding;
                    if (paymentSheet32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    // Tapping the coupon layout runs the default mode, which shows the progress
                    // view.
                    paymentSheet32.couponLayout.setOnClickListener(new PaymentClickListener(this$0, 3));
                    PaymentSheet paymentSheet33 = this$0.paymentsBinding;
                    if (paymentSheet33 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                    paymentSheet33.payButton.setOnClickListener(new PaymentActionListener(this$0, 2));
                    BottomSheetDialog bottomSheetDialog8 = this$0.paymentDialog;
                    if (bottomSheetDialog8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                        throw null;
                    } else if (!bottomSheetDialog8.isShowing()) {
                        BottomSheetDialog bottomSheetDialog9 = this$0.paymentDialog;
                        if (bottomSheetDialog9 != null) {
                            bottomSheetDialog9.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                            throw null;
                        }
                    }
                }
                return;
            case 1:
                PaymentFormActivity this$02 = activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BottomSheetDialog paymentDialog5 = this$02.paymentDialog;
                if (paymentDialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                // The sheet is dismissed before payment starts.
                paymentDialog5.dismiss();
                CustomPaymentViewModel customPaymentViewModel3 = this$02.customPaymentViewModel;
                CustomOrderModel customOrderModel8 = this$02.customOrder;
                // Mode 1 is only attached by mode 0 after customOrder was found non-null. A null
                // here throws NullPointerException.
                Intrinsics.checkNotNull(customOrderModel8);
                customPaymentViewModel3.initiatePayment(this$02, customOrderModel8);
                return;
            case 2:
                PaymentFormActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                throw null;
            default:
                PaymentFormActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                PaymentSheet paymentSheet12 = this$04.paymentsBinding;
                if (paymentSheet12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // Nothing in this class hides the progress view again.
                paymentSheet12.progressView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
