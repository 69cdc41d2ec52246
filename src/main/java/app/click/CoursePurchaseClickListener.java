/*
 * Handles the two buttons of a course purchase bottom sheet on FitAppSliderCourseActivity. Kind 0
 * marks the book option as selected and opens CoursePurchaseFragment with the course details; any
 * other kind starts payment directly with purchase option 0. Both branches dismiss the sheet
 * first. isBookSelected lives on the activity, so a payment started after kind 0 has run carries
 * the value 1.
 */
package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.course.ui.CoursePurchaseFragment;
import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.helpers.AppUtils;

public final class CoursePurchaseClickListener implements View.OnClickListener {
    /**
     * 0 opens the purchase fragment; any other value starts payment.
     */
    public final int kind;
    public final FitAppSliderCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Set before the arguments are built, so the fragment receives isBookSelected 1.
                activity.isBookSelected = 1;
                dialog.dismiss();
                Bundle args = new Bundle();
                // The course id must parse as an int, or NumberFormatException is thrown after the
                // sheet is already dismissed.
                args.putInt("id", Integer.parseInt(model.getId()));
                args.putInt("itemType", 1);
                args.putString("courseName", model.getCourseName());
                args.putString("amount", AppUtils.getCourseAmount(model));
                args.putString("activity", "CourseActivity");
                // The whole model is passed as a Serializable next to its separate fields.
                args.putSerializable("courseModel", model);
                args.putInt("isBookSelected", activity.isBookSelected);
                Fragment fragment = new CoursePurchaseFragment();
                fragment.setArguments(args);
                activity.loadFragment(fragment);
                break;
            }
            default: {
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // purchaseOption is stored on the activity and then read back as the payment
                // argument, along with whatever isBookSelected the activity holds.
                activity.purchaseOption = 0;
                // The price is sent multiplied by 100, so "499" becomes 49900, and it must be an
                // integer string. Id, name and price come from activity.courseModel, while the
                // PaymentDetailsModel fields come from model.
                activity.startPayment(Integer.parseInt(activity.courseModel.getId()), 1,
                        activity.courseModel.getCourseName(),
                        Integer.parseInt(activity.courseModel.getPrice()) * 100,
                        activity.purchaseOption, activity.isBookSelected,
                        new PaymentDetailsModel(
                                model.getPriceKicker(),
                                model.getPriceWithoutGst(),
                                model.getUhsPrice(),
                                model.getCourseThumbnail()
                        ));
                break;
            }
        }
    }

    public CoursePurchaseClickListener(FitAppSliderCourseActivity activity, BottomSheetDialog dialog, CourseModel model, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.model = model;
    }
}
