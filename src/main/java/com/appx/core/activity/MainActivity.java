package com.appx.core.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.payment.PaymentController;
import app.payment.PaymentDialogHelper;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.viewmodel.CustomPaymentViewModel;

import com.appx.core.model.CourseModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vkgupta.R;

/** The home screen: fragments are swapped into R.id.content from the bottom navigation. */
public class MainActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigationView;
    public CourseModel selectedCourse;

    public void selectCourse(CourseModel course) {
        selectedCourse = course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.bottomNavigationView = findViewById(R.id.bottomNavigationView);
    }

    /** The payment sheet for an order of a custom amount. */
    public void openCustomOrder(Activity activity, CustomOrderModel model) {
        new PaymentController(activity, new PaymentDialogHelper(activity))
                .showCustomOrder(model, new ViewModelProvider(this).get(CustomPaymentViewModel.class));
    }
}
