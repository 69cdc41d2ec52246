/*
 * Loads the cart from the server and lists the item names in the title view, one per line. Only
 * after that does it wire the Buy button, so Buy does nothing until the cart has arrived. Each Buy
 * tap builds a new checkout sheet. The sheet's confirm button goes to a ClickDispatcher that holds
 * this activity and the sheet's binding. cartItems and bottomDialog are the public state shared
 * with that handler.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.DialogPaymentModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import java.util.List;

import app.binding.CartSheetBinding;
import app.click.ClickDispatcher;
import app.listeners.ListListener;
import app.network.ApiService;

/** The cart from the server; Buy opens the checkout sheet, whose confirm orders the cart (ClickDispatcher kind 9). */
public class NewCartActivity extends AppCompatActivity {
    /**
     * Null until the cart response arrives, then the list the server returned.
     */
    public List<DialogPaymentModel> cartItems;
    /**
     * The most recently opened sheet; each Buy tap replaces it with a new one.
     */
    public AppCompatDialog bottomDialog;
    public PaymentViewModel paymentViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        ListListener.load(ApiService.get().getCart(), items -> {
            cartItems = items;
            // Names are joined with a newline after each, and trim drops the last one. Items A and
            // B give "A\nB"; an empty cart gives an empty title.
            StringBuilder names = new StringBuilder();
            for (DialogPaymentModel item : items) {
                names.append(item.itemName).append('\n');
            }
            ((TextView) findViewById(R.id.title)).setText(names.toString().trim());
            findViewById(R.id.buy_button).setOnClickListener(v -> {
                CartSheetBinding binding = CartSheetBinding.inflate(getLayoutInflater());
                bottomDialog = new BottomSheetDialog(this);
                bottomDialog.setContentView(binding.root);
                binding.confirmButton.setOnClickListener(new ClickDispatcher(this, binding, 9));
                bottomDialog.show();
            });
        });
    }
}
