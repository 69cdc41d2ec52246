/*
 * Builds an order for an EMI payment from the amount, item and coupon, then hands it with the same
 * listener to the inherited initiatePayment.
 */
package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.appx.core.model.CustomOrderModel;

import listeners.CustomPaymentListener;

/** EMI payments (BharatX): the order for the amount, paid as any other order. */
public class BharatXViewModel extends CustomPaymentViewModel {

    public BharatXViewModel(@NonNull Application application) {
        super(application);
    }

    public void initiatePayment(CustomPaymentListener listener, long amount, int itemType, String itemId, String couponCode) {
        CustomOrderModel order = new CustomOrderModel();
        order.item_id = itemId;
        order.item_type = itemType;
        // The amount is sent as its decimal text, so 49900 becomes "49900"; no unit conversion
        // happens here.
        order.price = String.valueOf(amount);
        order.coupon_code = couponCode;
        initiatePayment(listener, order);
    }
}
