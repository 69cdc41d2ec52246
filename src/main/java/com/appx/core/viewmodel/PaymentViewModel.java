package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.DiscountModel;

/** Payments: the discount applied to the price being paid. */
public class PaymentViewModel extends AndroidViewModel {
    public DiscountModel discountModel;

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void resetDiscountModel() {
        discountModel = null;
    }
}
