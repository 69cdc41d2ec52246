package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.StoreOrderModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.vkgupta.R;

import app.binding.BookSelectionBinding;
import app.binding.PaymentSheet;
import app.helpers.AppUtils;
import app.listener.PaymentListener;
import listeners.CustomPaymentListener;

/** The payment sheet: an item's price, discount codes, the test-pass choice and the pay button. */
public final class PaymentController implements CustomPaymentListener {
    public final Context context;
    public final SharedPreferences prefs;
    public final PaymentDialogHelper dialogHelper;
    private BottomSheetDialog paymentDialog;

    public PaymentController(Context context, PaymentDialogHelper dialogHelper) {
        this.context = context;
        this.prefs = AppUtils.getPrefs(context);
        this.dialogHelper = dialogHelper;
    }

    public void show(PaymentSheet sheet, DialogPaymentModel model, CustomPaymentViewModel viewModel,
            PaymentListener paymentListener, CustomPaymentListener resultListener, StoreOrderModel storeOrder) {
        viewModel.discountModel = null;
        CustomPaymentListener customPaymentListener = resultListener == null ? this : resultListener;
        CustomOrderModel order = new CustomOrderModel();
        order.item_id = model.getItemId();
        order.item_type = model.getItemType().getKey();
        order.item_name = model.itemName;
        order.price = model.price;
        order.upsell = new Gson().toJson(model.upSellItems);
        order.price_plan_id = model.pricePlanId;
        dialogHelper.pendingOrder = order;
        PaymentDetailsModel details = new PaymentDetailsModel(model.priceKicker, model.priceWithoutGst, model.uhsPrice, model.thumbnail);
        BottomSheetDialog dialog = paymentDialog = new BottomSheetDialog(context);
        dialog.setContentView(sheet.root);
        sheet.itemName.setText(model.itemName);
        sheet.amountText.setText(AppUtils.formatPrice(model.price));
        sheet.closeButton.setOnClickListener(new BottomSheetDismissListener(this, dialog, 0));
        if ("1".equals(model.disableDiscountCode)) {
            sheet.couponLayout.setVisibility(View.GONE);
        } else {
            sheet.applyCouponButton.setOnClickListener(new PaymentDiscountClickListener(sheet, this, viewModel, paymentListener, model, 1));
            viewModel.getFeaturedDiscounts(new PaymentDiscountAdapterListener(sheet, this, viewModel, paymentListener, model),
                    String.valueOf(model.getItemType().getKey()), model.getItemId());
        }
        if (model.showTestPass == 1 || "1".equals(model.testPassCompulsory)) {
            sheet.payButton.setOnClickListener(v -> {
                BookSelectionBinding choice = BookSelectionBinding.inflate(dialog.getLayoutInflater());
                BottomSheetDialog choiceDialog = new BottomSheetDialog(context);
                choiceDialog.setContentView(choice.root);
                choice.withoutTestPass.setVisibility("1".equals(model.testPassCompulsory) ? View.GONE : View.VISIBLE);
                choice.withTestPass.setOnClickListener(new PaymentConfirmWithTestPassClickListener(choiceDialog, this, viewModel,
                        order, storeOrder, details, model, sheet, paymentListener, customPaymentListener));
                choice.withoutTestPass.setOnClickListener(new PaymentConfirmClickListener(choiceDialog, this, viewModel,
                        order, storeOrder, details, model, sheet, paymentListener, customPaymentListener));
                choiceDialog.show();
            });
        } else {
            sheet.payButton.setOnClickListener(new CustomPaymentClickListener(dialog, order, this, viewModel, customPaymentListener));
        }
        dialog.show();
    }

    /** Pays the order of the open sheet, with or without the test pass. */
    public void confirmPayment(CustomPaymentViewModel viewModel, CustomOrderModel order, StoreOrderModel storeOrder,
            PaymentDetailsModel details, DialogPaymentModel model, PaymentSheet sheet, PaymentListener paymentListener,
            CustomPaymentListener customPaymentListener, boolean withTestPass) {
        order.test_pass = withTestPass ? "1" : "0";
        new CustomPaymentClickListener(order, this, paymentDialog, viewModel, customPaymentListener).onClick(null);
    }

    @Override
    public void onPaymentSuccess(CustomOrderModel order) {
        Toast.makeText(context, R.string.payment_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentFailed(CustomOrderModel order) {
        Toast.makeText(context, R.string.payment_not_completed, Toast.LENGTH_SHORT).show();
    }

    /** Shows on the payment sheet the price a discount code leaves, or that the code was refused. */
    public static void applyDiscount(PaymentSheet sheet, DiscountModel model) {
        if (model == null) {
            sheet.couponText.setText(R.string.coupon_invalid);
            sheet.discountStatus.setVisibility(View.GONE);
            return;
        }
        sheet.couponText.setText(sheet.root.getContext().getString(R.string.coupon_applied, model.getCouponCode()));
        sheet.discountStatus.setVisibility(View.VISIBLE);
        sheet.amountText.setText(AppUtils.formatPrice(model.price));
    }
}
