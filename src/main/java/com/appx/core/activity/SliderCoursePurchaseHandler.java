/*
 * Keeps the FitAppSliderCourseActivity it is constructed with in a public final field; it has no
 * behavior of its own.
 */
package com.appx.core.activity;

/** The slider course screen whose "buy now" option buys its course. */
public final class SliderCoursePurchaseHandler {
    public final FitAppSliderCourseActivity activity;

    public SliderCoursePurchaseHandler(FitAppSliderCourseActivity activity) {
        this.activity = activity;
    }
}
