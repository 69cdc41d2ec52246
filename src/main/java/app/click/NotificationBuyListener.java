/*
 * One click class serves two buy buttons; what target, owner and item hold depends on kind, and
 * onClick casts them to match.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.MarketingNotification;

import app.course.ui.SubscriptionFolderCoursesFragment;

/**
 * A buy button, by kind: 26 opens an offer's course to buy it, 28 buys the course of the
 * study-material sheet without the material.
 */
public final class NotificationBuyListener implements View.OnClickListener {
    public final Object target, owner, item;
    public final int kind;

    public NotificationBuyListener(Object target, Object owner, Object item, int kind) {
        this.target = target;
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 26 returns right after starting the course screen. Every other kind falls through
        // to the sheet path, which first closes the dialog held in target and then starts payment
        // for the course in item.
        if (kind == 26) {
            MarketingNotification offer = (MarketingNotification) target;
            view.getContext().startActivity(new Intent(view.getContext(), FitAppSliderCourseActivity.class)
                    .putExtra("id", offer.item_id).putExtra("showPurchaseOption", true));
            return;
        }
        ((Dialog) target).dismiss();
        ((SubscriptionFolderCoursesFragment) owner).startPaymentFlow((CourseModel) item);
    }
}
