/*
 * Reuses CourseActivity whole and differs only in the dispatcher kind its up-sell sheet gets.
 */
package com.appx.core.activity;

import com.appx.core.model.CourseModel;

import app.click.ClickDispatcher;
import app.payment.PaymentController;

/** The courses by exam category in the exam style; buying goes through ClickDispatcher kind 2. */
public class ExampurStyleCourseActivity extends CourseActivity {

    @Override
    public void buyCourse(CourseModel course) {
        upSellDialog = PaymentController.showUpSell(this, course, upSellSelectedItems, new ClickDispatcher(this, course, 2));
    }
}
