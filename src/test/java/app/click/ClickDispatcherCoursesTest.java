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
        android.view.View v = list.getChildAt(row);
        return ((TextView) (v instanceof TextView ? v : v.findViewById(R.id.title))).getText().toString();
    }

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

    @Test
    public void installmentAndSliderCourseScreensPayAfterTheirUpSell() throws Exception {
        AppUtils.getPrefs(com.appx.core.Appx.instance).edit().putString("COURSE_INSTALLMENT_MODEL",
                new com.google.gson.Gson().toJson(course("5", "Maths", "mrp", "500"))).apply();
        CourseInstallmentActivity installment = launch(CourseInstallmentActivity.class, null);
        installment.findViewById(R.id.buy_button).performClick();
        assertEquals("Maths ₹ 400", proceed(installment));

        server().put("get/course_by_id", List.of(course("7", "Physics", "mrp", "500")));
        FitAppSliderCourseActivity slider = launch(FitAppSliderCourseActivity.class, new Intent().putExtra("id", "7"));
        waitFor(() -> slider.courseModel != null);
        slider.buyButton.performClick();
        assertEquals("Physics ₹ 500", proceed(slider));
    }

    @Test
    public void folderOpensItsCoursesAndACourseIsBoughtWithItsUpSell() throws Exception {
        server().put("get/course_folders", List.of(Map.of("id", "1", "course_name", "Banking", "parent_id", "0"),
                course("9", "Reasoning", "parent_id", "1")));
        FolderLevelCoursesActivity activity = launch(FolderLevelCoursesActivity.class, null);
        RecyclerView folders = list(activity, R.id.list);
        assertEquals("Banking", text(folders, 0));
        folders.getChildAt(0).performClick();
        waitFor(() -> "Reasoning".equals(text(list(activity, R.id.list), 0)));
        list(activity, R.id.list).getChildAt(0).performClick();
        assertEquals("Reasoning ₹ 400", proceed(activity));
    }

    @Test
    public void courseDetailListsChaptersAndBuysAfterItsUpSell() throws Exception {
        server().put("get/course_by_id", List.of(course("7", "Physics", "mrp", "500")))
                .put("get/chapters", List.of(Map.of("course_id", "7", "title", "Optics"), Map.of("course_id", "8", "title", "Other")));
        FolderNewCourseDetailActivity activity = launch(FolderNewCourseDetailActivity.class, new Intent().putExtra("id", "7"));
        RecyclerView chapters = list(activity, R.id.list);
        assertEquals(1, chapters.getAdapter().getItemCount());
        chapters.getChildAt(0).performClick();
        assertEquals("Optics", ShadowToast.getTextOfLatestToast());
        waitFor(() -> activity.courseModel != null);
        activity.findViewById(R.id.buy_button).performClick();
        assertEquals("Physics ₹ 400", proceed(activity));
    }

    @Test
    public void driveCategoryOpensItsCoursesWhoseCallBackNeedsTenDigits() throws Exception {
        server().put("get/gd_categories", List.of(Map.of("exam_category", "UPSC")))
                .put("get/gd_courses", List.of(course("3", "Polity", "exam_category", "UPSC"), course("4", "Art", "exam_category", "Arts")));
        GoogleDriveCourseActivity activity = launch(GoogleDriveCourseActivity.class, null);
        list(activity, R.id.layout).getChildAt(0).performClick();
        idle();
        assertEquals("GOOGLE_DRIVE_COURSE_CATEGORY", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        RecyclerView courses = list(activity, R.id.layout);
        assertEquals(1, courses.getAdapter().getItemCount());
        courses.getChildAt(0).performClick();
        assertEquals("Your Request is successfully Submitted", callBack(activity.requestDialog, "", "98765", "9876543210"));
    }

    static String callBack(Dialog dialog, String... numbers) {
        String[] said = {"Please Enter your phone number to continue", "Please Enter 10 digit number"};
        for (int i = 0; i < numbers.length; i++) {
            ((android.widget.EditText) dialog.findViewById(R.id.phone)).setText(numbers[i]);
            dialog.findViewById(R.id.submit).performClick();
            assertTrue(i == 2 || said[i].equals(ShadowToast.getTextOfLatestToast()) && dialog.isShowing());
        }
        assertFalse(dialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }
}
