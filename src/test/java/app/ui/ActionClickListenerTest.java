/*
 * Tests ActionClickListener, which takes a fragment, an item and a numeric kind, and acts on the
 * item when clicked. Kind 25 with a SliderFragment handles a home pop-up, and kind 13 with a
 * TeacherCoursesFragment opens a teacher course. The listener is always called with a null view,
 * so it must act on its stored item alone.
 */
package app.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.PopUpModel;
import com.appx.core.model.TeacherPaidCourseModel;
import com.vkgupta.R;

import app.course.ui.SliderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {

    @Test
    public void homePopupClosesAndOpensWhatItsTypeNames() {
        MainActivity main = launch(MainActivity.class, new Intent());
        SliderFragment f = new SliderFragment();
        // The slider fragment is attached to the main activity so the listener can dismiss its
        // dialog and start activities from it.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commitNow();
        f.popUpDialog = new Dialog(main);
        f.popUpDialog.show();
        PopUpModel popUp = new PopUpModel();
        // type_flag "1" dismisses the dialog and opens the course slider, passing the pop-up's id
        // and url as extras.
        popUp.type_flag = "1";
        popUp.id = "c9";
        popUp.url = "http://x/c9";
        new ActionClickListener(f, popUp, 25).onClick(null);
        assertFalse(f.popUpDialog.isShowing());
        Intent next = nextStarted(main);
        assertEquals(SliderCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", next.getStringExtra("id"));
        assertEquals("http://x/c9", next.getStringExtra("url"));
        // The same pop-up with type_flag "3" opens the YouTube player, marked as coming from a
        // slider.
        popUp.type_flag = "3";
        new ActionClickListener(f, popUp, 25).onClick(null);
        next = nextStarted(main);
        assertEquals(YoutubePlayer2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_slider", false));
    }

    @Test
    public void teacherCourseOpensPaidOnesByIdAndStoresFreeOnesFirst() {
        TeacherCoursesFragment f = new TeacherCoursesFragment();
        List<String> calls = new ArrayList<>();
        // The stub records a paid course as id/test series id, and a free course by reading the
        // course the fragment stored before calling it.
        f.listener = new TeacherCoursesFragment.Listener() {
            public void openPaidCourse(String id, String testSeriesId, String isPaid) { calls.add(id + "/" + testSeriesId); }
            public void openFreeCourse() { calls.add("free:" + f.courseStore.selectedCourse.id); }
        };
        TeacherPaidCourseModel course = new TeacherPaidCourseModel();
        course.id = "7";
        course.test_series_id = "70";
        course.is_paid = "1";
        new ActionClickListener(f, course, 13).onClick(null);
        // is_paid "1" goes to openPaidCourse with both ids; "0" stores the course as
        // courseStore.selectedCourse and then calls openFreeCourse, as the recorded free:7 shows.
        course.is_paid = "0";
        new ActionClickListener(f, course, 13).onClick(null);
        assertEquals(List.of("7/70", "free:7"), calls);
    }
}
