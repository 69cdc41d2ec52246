/*
 * Shows CourseCategoryFragment and offers the actions its course items lead to: remembering a
 * picked course, showing a course's up-sell sheet, and paying. upSellSelectedItems is the same map
 * handed first to the up-sell sheet and then to payForCourse, so both steps work on one set of
 * items.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;


import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.click.ParentActivityCallback;
import app.course.ui.CourseCategoryFragment;
import app.helpers.AppUtils;
import app.payment.PaymentController;

/** The courses by exam category, one of which can be picked or bought. */
public class CourseActivity extends ParentActivityCallback {
    public CourseModel selectedCourse;
    public BottomSheetDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    /**
     * Final so the up-sell sheet and the payment always see the same map instance.
     */
    public final ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_series);
        sharedpreferences = AppUtils.getPrefs(this);
        // Only on a first start; after a recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout, new CourseCategoryFragment()).commit();
        }
    }

    public void selectCourse(CourseModel course) {
        selectedCourse = course;
    }

    /** The course's up-sell sheet; its buy button saves the ticked items and pays (ClickDispatcher kind 0). */
    public void buyCourse(CourseModel course) {
        upSellDialog = PaymentController.showUpSell(this, course, upSellSelectedItems, new ClickDispatcher(this, course, 0));
    }

    /**
     * paymentMode, isBookSelected and pricePlanId pass through unchanged; the purchase type is
     * always Course.
     */
    public void proceedToPayment(CourseModel course, int paymentMode, int isBookSelected, String pricePlanId) {
        PaymentController.payForCourse(this, course, PurchaseType.Course, paymentMode, isBookSelected, upSellSelectedItems, pricePlanId);
    }
}
