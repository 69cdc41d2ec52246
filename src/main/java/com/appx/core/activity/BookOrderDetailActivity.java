/*
 * Adds one step to PaymentFormActivity: when opened from the cart, it loads the cart, asks the
 * payment view model to order its items, and keeps the resulting order as customOrder.
 */
package com.appx.core.activity;

import android.os.Bundle;

import app.listeners.ListListener;
import app.network.ApiService;

/** The delivery details of an order with a book (extra "customOrder"; "fromCart": the server's order of the cart): the address form, then the payment sheet. */
public class BookOrderDetailActivity extends PaymentFormActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("fromCart", false)) {
            ListListener.load(ApiService.get().getCart(), items -> paymentViewModel.orderCart(this, items, "", order -> customOrder = order));
        }
    }
}
