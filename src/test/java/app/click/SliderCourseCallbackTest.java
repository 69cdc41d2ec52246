/*
 * Opens FitAppSliderCourseActivity through the home tab's course demo, with get/course_by_id
 * stubbed, and checks how the screen lays out a course. It covers thumbnail against player, the
 * buy label, a struck MRP with its percent discount, feature lines and the instructor list. Two
 * more tests cover an empty answer, which leaves the placeholder showing, and a 401, which ends
 * the session and returns to splash.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SplashActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SliderCourseCallbackTest {

    /**
     * Builds one course record, copied into a HashMap so feature keys can be put after the fixed
     * ones; feature 2 is empty and feature 3 is absent.
     */
    static Map<String, String> course(String price, String mrp, String paid, String demo) {
        Map<String, String> c = new HashMap<>(Map.of("id", "7", "course_name", "Physics", "price", price, "mrp", mrp,
                "is_paid", paid, "course_demo_video", demo, "course_thumbnail", "", "teacher_name", "R. Gupta"));
        c.put("course_feature_1", "Live classes");
        c.put("course_feature_2", "");
        return c;
    }

    /** The home tab's course row's demo, with these courses on the server. */
    @SafeVarargs
    static FitAppSliderCourseActivity open(Map<String, String>... courses) throws Exception {
        // put returns the server, so the stubbed server goes straight into the shared demo helper.
        return ClickDispatcherTest.demo(server().put("get/course_by_id", List.of(courses)));
    }

    @Test
    public void sliderCourseWithMrpAbovePriceShowsStruckMrpDiscountFeaturesAndInstructor() throws Exception {
        // Price "EMI - 400" against MRP 500 should show (500 − 400) / 500 = 20% off; is_paid 0
        // should show Buy Now, and an empty demo should show the thumbnail.
        FitAppSliderCourseActivity activity = open(course("EMI - 400", "500", "0", ""), course("1", "2", "0", ""));
        assertEquals("Physics", activity.courseName.getText().toString());
        assertEquals(View.GONE, activity.placeholderView.getVisibility());
        assertEquals(View.VISIBLE, activity.thumbnailImage.getVisibility());
        assertEquals(View.GONE, activity.playerView.getVisibility());
        assertEquals("Buy Now", activity.buyButton.getText().toString());
        assertEquals("EMI - 400", activity.priceText.getText().toString());
        assertEquals(View.VISIBLE, activity.mrpText.getVisibility());
        // Exactly one strikethrough span must cover the first three characters of the MRP text.
        assertEquals(1, ((Spanned) activity.mrpText.getText()).getSpans(0, 3, StrikethroughSpan.class).length);
        assertEquals("20% off", activity.discountText.getText().toString());
        // The non-empty feature 1 shows, while the empty feature 2 and the missing feature 3 stay
        // hidden.
        assertEquals(View.VISIBLE, activity.feature1Text.getVisibility());
        assertEquals("Live classes", activity.feature1Text.getText().toString());
        assertEquals(View.GONE, activity.feature2Text.getVisibility());
        assertEquals(View.GONE, activity.feature3Text.getVisibility());
        assertEquals(View.VISIBLE, activity.instructorsHeader.getVisibility());
        // Idling lets the instructor list lay out before row 0 is read.
        idle();
        TextView teacher = activity.instructorRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("R. Gupta", teacher.getText().toString());
    }

    @Test
    public void paidSliderCourseWithoutMrpAbovePricePlaysTheDemoAndHidesTheDiscount() throws Exception {
        // is_paid 1 with a demo URL should show the player and View Course; price equal to MRP
        // hides the MRP, the separator and the discount.
        FitAppSliderCourseActivity activity = open(course("400", "400", "1", "http://127.0.0.1:18080/demo.mp4"));
        assertEquals(View.VISIBLE, activity.playerView.getVisibility());
        assertEquals(View.GONE, activity.thumbnailImage.getVisibility());
        assertEquals("View Course", activity.buyButton.getText().toString());
        assertEquals(View.GONE, activity.mrpText.getVisibility());
        assertEquals(View.GONE, activity.separatorView.getVisibility());
        assertEquals(View.GONE, activity.discountText.getVisibility());
    }

    @Test
    public void anEmptyAnswerLeavesTheScreenLoading() throws Exception {
        // An empty course answer, with one course in the home list so there is a row to tap.
        server().put("get/course_by_id", List.of()).put("get/courses", List.of(ClickDispatcherTest.course("7", "Physics")));
        MainActivity main = home();
        ClickDispatcherTest.list(main, R.id.recycler_view).getChildAt(0).findViewById(R.id.btn_secondary).performClick();
        FitAppSliderCourseActivity slider = launch(FitAppSliderCourseActivity.class, nextStarted(main));
        // Nothing visible changes on an empty answer, so the test idles for a fixed time instead
        // of waiting for a condition.
        for (int i = 0; i < 50; i++) {   // the answer arrives and is taken
            idle();
            Thread.sleep(10);
        }
        assertNull(slider.courseModel);
        assertEquals(View.VISIBLE, slider.placeholderView.getVisibility());
    }

    @Test
    public void anExpiredSessionShowsTheTimeoutAndLogsOut() throws Exception {
        // A 401 from the course request should toast, finish the screen and send the user back to
        // splash.
        FitAppSliderCourseActivity activity = ClickDispatcherTest.demo(server().fail("get/course_by_id", 401));
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertNull(activity.courseModel);
    }
}
