/*
 * Holds the state of a step that offers extra courses: an up-sell dialog, its own preferences
 * field and a list of extra courses that starts empty, plus proceedWithCourse for the chosen
 * course.
 */
package app.course.ui;

import android.content.SharedPreferences;

import app.dialog.PaymentDialog;
import com.appx.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/** Offers extra items with a course before its payment. */
public class CourseUpSellFragment extends BaseFragment {
    public PaymentDialog upSellDialog;
    public SharedPreferences preferences;
    public List<CourseModel> upSellItems = new ArrayList<>();

    public void proceedWithCourse(CourseModel course) {
    }
}
