/*
 * Holds the discount state shared by the payment screens and builds cart orders. discount asks the
 * server to check a coupon for an item and stores the first accepted DiscountModel in
 * discountModel. getTransactionPrice then uses that discount in place of the listed price, and
 * subclasses read it when paying; resetDiscountModel clears it. A failed or empty check also
 * clears it, so a rejected coupon never leaves an earlier discount in force. orderCart joins the
 * cart items into one request and hands the server's order to a consumer, showing a server-error
 * toast on any failure.
 */
package com.appx.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.activity.NewCartActivity;
import com.appx.core.activity.PaymentFormActivity;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.DiscountRequestModel;
import com.vkgupta.R;

import java.util.List;

import app.listener.PaymentListener;
import app.network.ApiService;
import app.payment.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Payments: the discount applied to the price being paid, checked by the server, and the cart's order. */
public class PaymentViewModel extends AndroidViewModel {
    /** The discount the server last accepted for the sheet being paid, or null. */
    public DiscountModel discountModel;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The listener always hears exactly once: with the accepted discount, or with null for a
     * rejection, a missing body or a network failure.
     */
    public void discount(PaymentListener listener, DiscountRequestModel request) {
        ApiService.get().checkDiscount(request.couponCode, request.itemType, request.itemId)
                .enqueue(new Callback<ApiResponse<List<DiscountModel>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<DiscountModel>>> call, Response<ApiResponse<List<DiscountModel>>> response) {
                        List<DiscountModel> found = response.body() == null ? null : response.body().data;
                        // Only the first discount in the answer is kept; any others are ignored.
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
        // The coupon field is offered unless the DISCOUNT_DISABLED flag is on.
        return !AppConfig.isFlagOn("DISCOUNT_DISABLED");
    }

    /** What is paid for a price: the price the accepted discount leaves, else the price itself. */
    public double getTransactionPrice(String price) {
        // For example, price "500" with an accepted discount whose price is "450" yields 450.0,
        // and without a discount it yields 500.0. Text that is not a number makes parseDouble
        // throw NumberFormatException.
        return Double.parseDouble(discountModel != null ? discountModel.price : price);
    }

    public void resetDiscountModel() {
        discountModel = null;
    }

    /** Orders the cart's items as one order at their total price; the server's order goes to the order form and its payment sheet. */
    public void createOrderForCart(NewCartActivity activity, String couponCode) {
        // The activity's cart items are read at call time, and the new order goes to
        // PaymentFormActivity under the customOrder extra.
        orderCart(activity, activity.cartItems, couponCode, order -> activity.startActivity(new Intent(activity, PaymentFormActivity.class).putExtra("customOrder", order)));
    }

    /** The server's order for the cart's items, handed to done. */
    public void orderCart(Context activity, List<DialogPaymentModel> items, String couponCode, java.util.function.Consumer<CustomOrderModel> done) {
        // Ids are joined with "," and names with ", ", and prices are summed. For example, items
        // (7, Maths, "300") and (9, Physics, "200") give "7,9", "Maths, Physics" and 500. An empty
        // cart sends empty strings and a total of 0.
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        int total = 0;
        for (DialogPaymentModel item : items) {
            ids.append(ids.length() == 0 ? "" : ",").append(item.getItemId());
            names.append(names.length() == 0 ? "" : ", ").append(item.itemName);
            // Prices are parsed as whole numbers, so a price such as "99.50" throws
            // NumberFormatException before any request is sent.
            total += Integer.parseInt(item.price);
        }
        ApiService.get().createCartOrder(ids.toString(), names.toString(), String.valueOf(total), couponCode)
                .enqueue(new Callback<ApiResponse<CustomOrderModel>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<CustomOrderModel>> call, Response<ApiResponse<CustomOrderModel>> response) {
                        if (response.body() == null || response.body().data == null) {
                            // A reply without an order is routed to onFailure, so the user sees
                            // the same toast as for a network failure and done is not called.
                            onFailure(call, null);
                            return;
                        }
                        done.accept(response.body().data);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<CustomOrderModel>> call, Throwable t) {
                        // Failures only show this toast; done is never called, so the caller gets
                        // no failure callback.
                        Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
