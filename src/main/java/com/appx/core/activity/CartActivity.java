/*
 * Builds a CustomOrderModel for the course passed in, shows its name, and leaves checkout to
 * CartClickListener kind 0. The listener methods are the callbacks the payment flow reports to: an
 * accepted discount is applied to paymentBinding, and success or failure shows a toast.
 * getPaymentSheetExtra gives the sheet its total from the course price plus the up-sell prices.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.BharatXViewModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import java.util.HashMap;
import java.util.Map;

import app.binding.PaymentSheet;
import app.click.CartClickListener;
import app.helpers.AppUtils;
import app.listener.PaymentListener;
import app.payment.PaymentController;
import listeners.CustomPaymentListener;

/** The cart: a course (extra "courseModel") with its chosen up-sell items (extra "upSellItems"), and its checkout. */
public class CartActivity extends AppCompatActivity implements PaymentListener, CustomPaymentListener {
    public SharedPreferences sharedPreferences;
    /**
     * Only the values are read here, each parsed as a price; the empty default means a course
     * without the up-sell extra adds nothing.
     */
    public Map<String, String> upsellItems = new HashMap<>();
    public CustomOrderModel orderModel;
    public BharatXViewModel bharatXViewModel;
    /** The same view model: the discount it accepts is the one the order is paid with. */
    public PaymentViewModel paymentViewModel;
    public PaymentSheet paymentBinding;
    public BottomSheetDialog paymentDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        sharedPreferences = AppUtils.getPrefs(this);
        // The course extra is required: every order field below reads it.
        CourseModel course = (CourseModel) getIntent().getSerializableExtra("courseModel");
        if (getIntent().hasExtra("upSellItems")) {
            upsellItems = (Map<String, String>) getIntent().getSerializableExtra("upSellItems");
        }
        orderModel = new CustomOrderModel();
        orderModel.item = course;
        orderModel.item_id = course.getId();
        orderModel.item_type = PurchaseType.Course.getKey();
        orderModel.item_name = course.getCourseName();
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        paymentViewModel = bharatXViewModel;
        ((TextView) findViewById(R.id.item_name)).setText(course.getCourseName());
        findViewById(R.id.checkout_button).setOnClickListener(new CartClickListener(this, 0));
    }

    /** The amount of the sheet: the course price (without an "EMI - " prefix) and the up-sell items. */
    public double getPaymentSheetExtra() {
        // Example: a price "EMI - 1000" becomes 1000.0, and up-sell values "200" and "50" bring
        // the total to 1250.0; a price that is not a decimal number after stripping throws
        // NumberFormatException.
        double amount = Double.parseDouble(((CourseModel) orderModel.item).getPrice().replace("EMI - ", ""));
        for (String price : upsellItems.values()) {
            amount += Double.parseDouble(price);
        }
        return amount;
    }

    @Override
    public void onDiscountApplied(DiscountModel model) {
        // paymentBinding must already hold the shown sheet when a discount arrives, since the
        // discount is drawn onto it.
        PaymentController.applyDiscount(paymentBinding, model);
    }

    /**
     * Loading state is ignored: no progress view is shown or hidden.
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
    }

    @Override
    public void onPaymentSuccess(CustomOrderModel order) {
        Toast.makeText(this, R.string.payment_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentFailed(CustomOrderModel order) {
        Toast.makeText(this, R.string.payment_not_completed, Toast.LENGTH_SHORT).show();
    }
}
