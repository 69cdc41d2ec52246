package app.click;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import app.course.ui.CoursePurchaseFragment;
import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

import app.helpers.AppUtils;

/**
 * Kind 0 opens the purchase fragment with the book option selected. Any other kind starts payment
 * directly for the activity's current course.
 */
public final class CoursePurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final FitAppSliderCourseActivity activity;
    public final BottomSheetDialog dialog;
    public final CourseModel model;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FitAppSliderCourseActivity act = activity;
                AppCompatDialog d = dialog;
                CourseModel item = model;
                // Set before the bundle is built so that "isBookSelected" carries 1.
                act.isBookSelected = 1;
                d.dismiss();
                Bundle args = new Bundle();
                // The course id must be a numeric string, or parseInt throws
                // NumberFormatException.
                args.putInt("id", Integer.parseInt(item.getId()));
                args.putInt("itemType", 1);
                args.putString("courseName", item.getCourseName());
                args.putString("amount", AppUtils.getCourseAmount(item));
                args.putString("activity", "CourseActivity");
                args.putSerializable("courseModel", item);
                args.putInt("isBookSelected", act.isBookSelected);
                Fragment fragment = new CoursePurchaseFragment();
                fragment.setArguments(args);
                act.loadFragment(fragment);
                break;
            }
            default: {
                FitAppSliderCourseActivity act = activity;
                AppCompatDialog d = dialog;
                CourseModel item = model;
                Objects.requireNonNull(act);
                d.dismiss();
                // purchaseOption is reset to 0 before it is passed to startPayment.
                act.purchaseOption = 0;
                // The price is sent multiplied by 100, so "499" becomes 49900, and it must be an
                // integer string. Id, name and price come from act.courseModel, while the
                // PaymentDetailsModel fields come from item.
                act.startPayment(Integer.parseInt(act.courseModel.getId()), 1,
                        act.courseModel.getCourseName(),
                        Integer.parseInt(act.courseModel.getPrice()) * 100,
                        act.purchaseOption, act.isBookSelected,
                        new PaymentDetailsModel(
                                item.getPriceKicker(),
                                item.getPriceWithoutGst(),
                                item.getUhsPrice(),
                                item.getCourseThumbnail()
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
