/*
 * Reads a course stored as JSON under COURSE_INSTALLMENT_MODEL in the app's preferences, titles
 * the screen with its name, and on Buy shows the up-sell sheet with ClickDispatcher kind 1.
 * proceedToPayment pays for the course with the same up-sell map the sheet was given.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.helpers.AppUtils;
import app.payment.PaymentController;

/** The instalment plan of the course stored under COURSE_INSTALLMENT_MODEL; Buy shows its up-sell sheet, then pays. */
public class CourseInstallmentActivity extends AppCompatActivity {
    public CourseModel courseModel;
    public BottomSheetDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    public final ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedpreferences = AppUtils.getPrefs(this);
        // With no stored value the default null makes Gson return null, so the key must hold
        // course JSON before this screen opens or the title line fails.
        courseModel = new Gson().fromJson(sharedpreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.installments_for, courseModel.getCourseName()));
        findViewById(R.id.buy_button).setOnClickListener(v -> upSellDialog = PaymentController.showUpSell(this, courseModel,
                upSellSelectedItems, new ClickDispatcher(this, courseModel, 1)));
    }

    public void proceedToPayment(CourseModel course) {
        // Payment mode and book flag are both 0 and no price plan is passed, unlike
        // CourseActivity's variant.
        PaymentController.payForCourse(this, course, PurchaseType.Course, 0, 0, upSellSelectedItems, null);
    }
}
