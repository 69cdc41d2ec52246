/*
 * Collects a delivery address for the order passed as "customOrder", with a state drop-down. The
 * drop-down's first entry is a prompt, and the rest come from the sign-up view model. Continue
 * goes to a PaymentClickListener given this activity and 0. The activity is also the payment and
 * custom-payment listener: discounts go to PaymentController with the current payment sheet
 * binding, and payment results appear as toasts.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.signup.State;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.appx.core.viewmodel.PaymentViewModel;
import com.appx.core.viewmodel.SignUpViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.PaymentFormBinding;
import app.binding.PaymentSheet;
import app.click.PaymentClickListener;
import app.listener.PaymentListener;
import app.payment.PaymentController;
import app.payment.PaymentDialogHelper;
import listeners.CustomPaymentListener;

/** The delivery address for an order (extra "customOrder"), then the payment sheet that pays it. */
public class PaymentFormActivity extends AppCompatActivity implements PaymentListener, CustomPaymentListener {
    public PaymentFormBinding binding;
    public String selectedState;
    /**
     * Read from the intent as a serialized extra; null when the extra is absent.
     */
    public CustomOrderModel customOrder;
    public PaymentViewModel paymentViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public PaymentDialogHelper playBillingHelper;
    /**
     * Null until a payment sheet is built; onDiscountApplied passes it on as it stands.
     */
    public PaymentSheet paymentsBinding;
    public BottomSheetDialog paymentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PaymentFormBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        customOrder = (CustomOrderModel) getIntent().getSerializableExtra("customOrder");
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        playBillingHelper = new PaymentDialogHelper(this);
        // The prompt sits at index 0, then the states follow in server order.
        List<String> states = new ArrayList<>();
        states.add("State");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, states);
        binding.stateSpinner.setAdapter(adapter);
        // Names are appended to the list the adapter already wraps, so a notify is all it takes to
        // show them.
        new ViewModelProvider(this).get(SignUpViewModel.class).getStates(list -> {
            for (State state : list) {
                states.add(state.getState());
            }
            adapter.notifyDataSetChanged();
        });
        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt and clears the choice; position 3 picks the third state
                // the server returned.
                selectedState = position < 1 ? null : states.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.continueButton.setOnClickListener(new PaymentClickListener(this, 0));
    }

    @Override
    public void onDiscountApplied(DiscountModel model) {
        PaymentController.applyDiscount(paymentsBinding, model);
    }

    /**
     * Nothing on this screen reacts to changes in loading state.
     */
    @Override
    public void setLoadingVisible(boolean isVisible) {
    }

    @Override
    public void onPaymentSuccess(CustomOrderModel order) {
        // Only a toast is shown; the screen stays open after both success and failure.
        Toast.makeText(this, R.string.payment_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentFailed(CustomOrderModel order) {
        Toast.makeText(this, R.string.payment_not_completed, Toast.LENGTH_SHORT).show();
    }
}
