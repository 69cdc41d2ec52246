/*
 * Loads the test pass on sale through TestPassViewModel, which answers via showList because the
 * activity is its ListListener; a swipe asks again. The first item fills the title and price and
 * is kept in subscriptionData, testPassId and selectedPrice for the buy button, which is enabled
 * only while a pass was found. The payment callbacks report the outcome with a toast, and a
 * discount is passed to PaymentController together with paymentsBinding.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.TestPassModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.appx.core.viewmodel.TestPassViewModel;
import com.vkgupta.R;

import java.util.List;

import app.binding.PaymentSheet;
import app.click.SwitchClickListener;
import app.helpers.AppUtils;
import app.listener.PaymentListener;
import app.listeners.ListListener;
import app.payment.PaymentController;
import app.payment.PaymentDialogHelper;
import listeners.CustomPaymentListener;

/** The test pass on sale, bought through the payment sheet. */
public class TestPassActivity extends AppCompatActivity implements ListListener<TestPassModel>, PaymentListener, CustomPaymentListener {
    public SharedPreferences sharedPreferences;
    public TestPassViewModel testPassViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public PaymentDialogHelper playBillingHelper;
    public PaymentSheet paymentsBinding;
    public TestPassModel subscriptionData;
    public int testPassId;
    public String selectedPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_pass);
        sharedPreferences = AppUtils.getPrefs(this);
        playBillingHelper = new PaymentDialogHelper(this);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        testPassViewModel = new ViewModelProvider(this).get(TestPassViewModel.class);
        findViewById(R.id.buy_button).setOnClickListener(new SwitchClickListener(this, 2));
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 12));
        testPassViewModel.getTestPassSubscription(this);
    }

    @Override
    public void showList(List<TestPassModel> list) {
        ((SwipeRefreshLayout) findViewById(R.id.swipe_refresh)).setRefreshing(false);
        boolean found = !list.isEmpty();
        findViewById(R.id.buy_button).setEnabled(found);
        if (found) {
            subscriptionData = list.get(0);
            // The id arrives as text: for "17" testPassId becomes 17, and a non-numeric id throws
            // NumberFormatException here.
            testPassId = Integer.parseInt(subscriptionData.id);
            selectedPrice = subscriptionData.price;
            ((TextView) findViewById(R.id.title)).setText(subscriptionData.getCourse_name());
            ((TextView) findViewById(R.id.price)).setText(AppUtils.formatPrice(selectedPrice));
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel model) {
        PaymentController.applyDiscount(paymentsBinding, model);
    }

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
