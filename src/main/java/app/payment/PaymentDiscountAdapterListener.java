/*
 * Links the featured discount list on the payment sheet to the discount API. When discounts
 * arrive, it fills the sheet's horizontal discount recycler with an adapter that is given this
 * object as its listener, or hides the recycler when there are none. onDiscountSelected sends the
 * picked discount's coupon code for the sheet's item through CustomPaymentViewModel.applyDiscount,
 * and the result goes to the captured PaymentListener.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.FeaturedDiscountDataModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;

import java.util.List;

import adapters.FeaturedDiscountAdapter;

import app.binding.PaymentSheet;

import app.helpers.AppUtils;

import listeners.DiscountListener;
import app.listener.PaymentListener;

public final class PaymentDiscountAdapterListener implements DiscountListener {
    public final PaymentSheet paymentsBinding;
    public final PaymentController controller;
    public final CustomPaymentViewModel customPaymentViewModel;
    public final DialogPaymentModel dialogPaymentModel;
    public final PaymentListener paymentDiscountListener;

    public PaymentDiscountAdapterListener(PaymentSheet paymentsBinding, PaymentController paymentController, CustomPaymentViewModel customPaymentViewModel, PaymentListener paymentDiscountListener, DialogPaymentModel dialogPaymentModel) {
        this.paymentsBinding = paymentsBinding;
        this.controller = paymentController;
        this.customPaymentViewModel = customPaymentViewModel;
        this.paymentDiscountListener = paymentDiscountListener;
        this.dialogPaymentModel = dialogPaymentModel;
    }

    @Override
    public final void onDiscountSelected(FeaturedDiscountDataModel discount) {
        // The request fields are the coupon code, an empty string, the item type key as text and
        // the item id. For example, a key of 2 is sent as "2".
        customPaymentViewModel.applyDiscount(
                paymentDiscountListener,
                new DiscountRequestModel(
                        discount.getCouponCode(),
                        "",
                        String.valueOf(dialogPaymentModel.getItemType().getKey()),
                        dialogPaymentModel.getItemId()));
    }

    @Override
    public final void onDiscountsLoaded(List<FeaturedDiscountDataModel> discounts) {
        // Each load builds a fresh adapter and layout manager, replacing any that an earlier call
        // set.
        if (!AppUtils.isListEmpty(discounts)) {
            paymentsBinding.discountRecycler.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNull(discounts);
            FeaturedDiscountAdapter adapter = new FeaturedDiscountAdapter(this, discounts);
            // The context comes from the controller, and the false argument keeps the items in
            // start-to-end order rather than reversed.
            paymentsBinding.discountRecycler.setLayoutManager(new LinearLayoutManager(controller.context, RecyclerView.HORIZONTAL, false));
            paymentsBinding.discountRecycler.setAdapter(adapter);
        } else {
            paymentsBinding.discountRecycler.setVisibility(View.GONE);
        }
    }
}
