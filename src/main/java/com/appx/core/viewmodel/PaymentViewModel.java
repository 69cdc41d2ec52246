package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;

import java.util.List;

import app.listener.PaymentListener;
import app.network.ApiService;
import app.payment.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Payments: the discount applied to the price being paid, checked by the server. */
public class PaymentViewModel extends AndroidViewModel {
    /** The discount the server last accepted for the sheet being paid, or null. */
    public DiscountModel discountModel;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void discount(PaymentListener listener, DiscountRequestModel request) {
        ApiService.get().checkDiscount(request.couponCode, request.itemType, request.itemId)
                .enqueue(new Callback<ApiResponse<List<DiscountModel>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<DiscountModel>>> call, Response<ApiResponse<List<DiscountModel>>> response) {
                        List<DiscountModel> found = response.body() == null ? null : response.body().data;
                        discountModel = found == null || found.isEmpty() ? null : found.get(0);
                        listener.onDiscountApplied(discountModel);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<DiscountModel>>> call, Throwable t) {
                        discountModel = null;
                        listener.onDiscountApplied(null);
                    }
                });
    }

    /** Whether the payment sheet offers a coupon code field. */
    public boolean isDiscountEnabled() {
        return !AppConfig.on("DISCOUNT_DISABLED");
    }

    public void resetDiscountModel() {
        discountModel = null;
    }
}
