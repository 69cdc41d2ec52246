package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.*;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.course.ui.CourseListFragment;
import app.helpers.AppUtils;

/** ClickDispatcher's course jobs: categories, folders, chapters and the up-sell sheets' "proceed" of each screen. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherCoursesTest {

    static Map<String, Object> course(String id, String name, String key, String value) {
        return Map.of("id", id, "course_name", name, "price", "400", key, value,
                "upsell", List.of(Map.of("id", "u1", "title", "Notes", "discount_price", "100")));
    }

    static RecyclerView list(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) instanceof ViewGroup && ((ViewGroup) activity.findViewById(id)).getChildCount() > 0);
        ViewGroup found = activity.findViewById(id);
        RecyclerView list = (RecyclerView) (found instanceof RecyclerView ? found : found.getChildAt(0));
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    static String text(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row)).getText().toString();
    }

    /** Ticks the up-sell item and proceeds: the sheet closes, the pick is saved, the payment sheet shows. */
    static String proceed(Activity activity) {
        idle();
        Dialog upSell = ShadowDialog.getLatestDialog();
        ((CheckBox) ((RecyclerView) upSell.findViewById(R.id.recycler_view)).getChildAt(0)).performClick();
        upSell.findViewById(R.id.buy_button).performClick();
        idle();
        assertFalse(upSell.isShowing());
        assertEquals("{\"u1\":\"100\"}", AppUtils.getPrefs(activity).getString("COURSE_UPSELL_ITEMS", ""));
        Dialog pay = ShadowDialog.getLatestDialog();
        return ((TextView) pay.findViewById(R.id.item_name)).getText() + " " + ((TextView) pay.findViewById(R.id.amount_text)).getText();
    }

    @Test
    public void categoryTapOpensItsCoursesAndACourseIsBoughtWithItsUpSell() throws Exception {
        server().put("get/course_categories", List.of(Map.of("exam_category", "SSC"), Map.of("exam_category", "Bank")))
                .put("get/courses", List.of(course("5", "Maths", "exam_category", "SSC"), course("6", "Law", "exam_category", "Bank")));
        for (Class<? extends CourseActivity> screen : List.of(CourseActivity.class, ExampurStyleCourseActivity.class)) {
            CourseActivity activity = launch(screen, null);
            RecyclerView categories = list(activity, R.id.layout);
            assertEquals("Bank", ((TextView) categories.getChildAt(1).findViewById(R.id.textviewtopic)).getText().toString());
            categories.getChildAt(1).findViewById(R.id.topicrowcard).performClick();
            idle();
            assertEquals("COURSE_CATEGORY2", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
            RecyclerView courses = list(activity, R.id.layout);
            assertEquals("Law", text(courses, 0));
            courses.getChildAt(0).performClick();
            assertEquals("Law ₹ 400", proceed(activity));
        }
        Activity main = show(new CourseListFragment("SSC")).requireActivity();
        RecyclerView courses = list(main, R.id.content);
        assertEquals(1, courses.getAdapter().getItemCount());
        courses.getChildAt(0).performClick();
        assertEquals("Maths ₹ 400", proceed(main));
    }
}
