/*
 * Extends the base payment view model with featured discounts and an order flow that first charges
 * through PaymentDialogHelper and then records the purchase on the server. The inherited
 * discountModel is the shared state: applyDiscount fills it through the base discount call, and
 * initiatePayment reads it to overwrite the order's coupon and price. A discount must therefore be
 * applied before paying for it to count. Each payment reaches exactly one listener outcome:
 * failure when the billing helper returns false, otherwise whatever the server answers.
 */
package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;
import com.appx.core.model.FeaturedDiscountDataModel;
import com.appx.core.model.PaymentDetailsModel;

import java.util.List;

import app.helpers.AppUtils;
import app.listener.PaymentListener;
import app.network.ApiService;
import app.payment.PaymentDialogHelper;
import listeners.CustomPaymentListener;
import listeners.DiscountListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Payments: discount codes checked by the server, and orders paid through the store's billing. */
public class CustomPaymentViewModel extends PaymentViewModel {
    public CustomPaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Delegates to the inherited discount call, so the accepted discount lands in discountModel,
     * where later payments on this screen pick it up.
     */
    public void applyDiscount(PaymentListener listener, DiscountRequestModel request) {
        discount(listener, request);
    }

    /** The price details shown under the item on the payment sheet, when the screen has them. */
    public PaymentDetailsModel paymentDetailsModel;

    /**
     * Returns whatever the screen assigned to the public field, which is null until set.
     */
    public PaymentDetailsModel getPaymentDetailsModel() {
        return paymentDetailsModel;
    }

    /** The discount the server accepted for the order, kept for the next sheet of the same screen. */
    public DiscountModel getSelectedDiscountModel() {
        return discountModel;
    }

    /**
     * The listener always gets exactly one call: the server's list, or null when the body is
     * missing or the request fails. Callers must handle null as well as an empty list.
     */
    public void getFeaturedDiscounts(DiscountListener listener, String itemType, String itemId) {
        ApiService.get().getFeaturedDiscounts(itemType, itemId)
                .enqueue(new Callback<ApiResponse<List<FeaturedDiscountDataModel>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<FeaturedDiscountDataModel>>> call, Response<ApiResponse<List<FeaturedDiscountDataModel>>> response) {
                        listener.onDiscountsLoaded(response.body() == null ? null : response.body().data);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<FeaturedDiscountDataModel>>> call, Throwable t) {
                        listener.onDiscountsLoaded(null);
                    }
                });
    }

    /** Pays the order through the store's billing; a paid order is recorded on the server. */
    public void initiatePayment(CustomPaymentListener listener, CustomOrderModel order) {
        // An accepted discount overrides both fields. For example, an order of 500 with an
        // accepted discount whose price is "450" is charged and recorded at 450, under that
        // discount's coupon code.
        if (discountModel != null) {
            order.coupon_code = discountModel.getCouponCode();
            order.price = discountModel.price;
        }
        // The server hears of the purchase only after the billing helper reports success; a false
        // return ends the flow here with a failure.
        if (!new PaymentDialogHelper(getApplication()).purchase(order)) {
            listener.onPaymentFailed(order);
            return;
        }
        // The referral credits stored under CURRENT_REFERRAL_CREDITS are sent with the purchase,
        // or null when none are stored.
        ApiService.get().savePurchase(order.item_id, order.item_type, order.price, order.coupon_code, order.test_pass,
                order.upsell, order.price_plan_id,
                AppUtils.getPrefs(getApplication()).getString("CURRENT_REFERRAL_CREDITS", null)).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // A non-2xx answer is reported as a failure even though the store purchase already
                // went through.
                if (response.isSuccessful()) {
                    listener.onPaymentSuccess(order);
                } else {
                    listener.onPaymentFailed(order);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                listener.onPaymentFailed(order);
            }
        });
    }
}
