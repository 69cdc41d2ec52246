/*
 * Checks the course content filter sheet. Choosing a kind and tapping Done closes the sheet, keeps
 * the chosen position and reloads the content; Clear also closes and reloads but resets the
 * position to 0. The stub is replaced before each tap, so a changed list shows that a fresh
 * request was made.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.RadioButton;

import com.appx.core.activity.SliderCourseActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SliderCourseClickListenerTest {

    /**
     * Every row belongs to course 7, folder 0; only title and kind vary.
     */
    static Map<String, String> item(String title, String kind) {
        return Map.of("courseid", "7", "folder", "0", "kind", kind, "title", title);
    }

    @Test
    public void filterSheetDoneReloadsAndClearAlsoResetsThePick() throws Exception {
        server().put("get/course_content", List.of(item("Lecture 1", "1")));
        SliderCourseActivity activity = launch(SliderCourseActivity.class, new Intent().putExtra("id", "7"));
        waitFor(() -> activity.contentList.getText().toString().equals("Lecture 1"));

        activity.findViewById(R.id.filter_button).performClick();
        ((RadioButton) activity.filterDialog.findViewById(R.id.kind_pdfs)).setChecked(true);
        // The pdf choice maps to position 2.
        assertEquals(2, activity.selectedPosition);
        // Replaced before Done, so the list changes only if Done fetches again.
        server().put("get/course_content", List.of(item("Lecture 1", "1"), item("Notes", "2")));
        activity.filterDialog.findViewById(R.id.done).performClick();
        assertFalse(activity.filterDialog.isShowing());
        assertEquals(2, activity.selectedPosition);
        waitFor(() -> activity.contentList.getText().toString().equals("Lecture 1\nNotes"));

        activity.findViewById(R.id.filter_button).performClick();
        ((RadioButton) activity.filterDialog.findViewById(R.id.kind_videos)).setChecked(true);
        // Clear must reset to 0 even though videos was just checked.
        server().put("get/course_content", List.of(item("Notes", "2")));
        activity.filterDialog.findViewById(R.id.clear).performClick();
        assertFalse(activity.filterDialog.isShowing());
        assertEquals(0, activity.selectedPosition);
        waitFor(() -> activity.contentList.getText().toString().equals("Notes"));
    }
}
