/*
 * Shows the course name and the formatted amount from the arguments. Pay hands the id, item type,
 * name, amount times 100, book choice and the course's price details to startPayment on the host
 * FitAppSliderCourseActivity.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PaymentDetailsModel;
import com.vkgupta.R;

import app.helpers.AppUtils;

/** The purchase of a course with its book: what it costs, and Pay. */
public class CoursePurchaseFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_purchase_fragment, container, false);
        Bundle args = requireArguments();
        // The course is read once here and captured by the Pay handler, so the "courseModel"
        // argument must be present before Pay is tapped.
        CourseModel course = (CourseModel) args.getSerializable("courseModel");
        ((TextView) view.findViewById(R.id.course_name)).setText(args.getString("courseName"));
        ((TextView) view.findViewById(R.id.amount)).setText(AppUtils.formatPrice(args.getString("amount")));
        // The host must be FitAppSliderCourseActivity, or the tap throws ClassCastException.
        view.findViewById(R.id.pay_button).setOnClickListener(v -> ((FitAppSliderCourseActivity) requireActivity()).startPayment(
                args.getInt("id"), args.getInt("itemType"), args.getString("courseName"),
                Integer.parseInt(args.getString("amount")) * 100, 0, args.getInt("isBookSelected"),
                new PaymentDetailsModel(course.getPriceKicker(), course.getPriceWithoutGst(), course.getUhsPrice(), course.getCourseThumbnail())));
        return view;
    }
}
