package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.Appx;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.model.TestPdfModel;
import com.appx.core.viewmodel.TestOmrViewModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static OmrResultOverviewFragment omr(String time, String remaining, String rank, String solution) throws Exception {
        server().put("get/omr_result", Map.of("rank", rank, "attempt", Map.of("time", time, "time_remaining", remaining,
                "questions", "50"), "overview", Map.of("score", 42, "accuracy", 84.6, "max_score", 50, "correct", 43,
                "incorrect", 3, "unattempted", 4)));
        TestPdfModel pdf = new TestPdfModel();
        pdf.id = "omr1";
        pdf.title = "OMR 1";
        pdf.solution_pdf = solution;
        new TestOmrViewModel(Appx.instance).setSelectedTestPdfModel(pdf);
        TestOmrMainActivity activity = launch(TestOmrMainActivity.class, new Intent());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout) != null);
        idle();
        return (OmrResultOverviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout);
    }

    @Test
    public void omrOverviewShowsTheServersResultWithItsTimeFormats() throws Exception {
        View v = omr("60", "1770", "3", "http://x/sol.pdf").requireView();
        assertEquals("42.0", text(v, R.id.score));
        assertEquals("3", text(v, R.id.rank_number));
        assertEquals("84.6% Accuracy", text(v, R.id.accuracy));
        assertEquals(84, ((android.widget.ProgressBar) v.findViewById(R.id.accuracy_percentage)).getProgress());
        assertEquals("Out of 50.0", text(v, R.id.out_of));
        assertEquals("Time Taken - 30 Minutes : 30 Seconds", text(v, R.id.time_taken));
        assertEquals("50", text(v, R.id.total_questions));
        assertEquals("43", text(v, R.id.correct_answers));
        assertEquals(View.VISIBLE, v.findViewById(R.id.solution_pdf).getVisibility());
        v.findViewById(R.id.solution_pdf).performClick();
        Intent solution = nextStarted((android.app.Activity) v.getContext());
        assertEquals("http://x/sol.pdf", solution.getStringExtra("url"));
        assertEquals("0", solution.getStringExtra("save_flag"));

        v = omr("120", "0", "", "").requireView();
        assertEquals("Time Taken - 02 Hours : 00 Minutes : 00 Seconds", text(v, R.id.time_taken));
        assertEquals(View.GONE, v.findViewById(R.id.rank_parent).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.solution_pdf).getVisibility());

        v = omr("1", "60", "", "").requireView();
        assertEquals(View.GONE, v.findViewById(R.id.time_taken).getVisibility());
    }

    @Test
    public void sectionListTogglesOptionalSectionsRefusesMandatoryOnesAndStartsTheQuiz() throws Exception {
        String sections = "[{\"id\":\"a\",\"section_title\":\"Maths\",\"is_optional\":\"0\"},"
                + "{\"id\":\"b\",\"section_title\":\"Hindi\",\"is_optional\":\"1\"}]";
        TestSectionActivity a = launch(TestSectionActivity.class,
                new Intent().putExtra("sections", sections).putExtra("isQuizTestSeries", true));
        RecyclerView list = a.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Maths", text(list.getChildAt(0), R.id.title));
        list.getChildAt(1).performClick();
        assertFalse(a.selected.contains("b"));
        list.getChildAt(0).performClick();
        assertTrue(a.selected.contains("a"));
        assertEquals(a.getString(R.string.mandatory_section_cannot_be_deselected), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.start_test).performClick();
        Intent next = nextStarted(a);
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isQuizTestSeries", false));
    }

    @Test
    public void freeClassesListAndOpenTheirPdfWhichStaysOffForRowsWithout() throws Exception {
        server().put("get/free_classes", List.of(
                Map.of("id", "1", "title", "Class 1", "file_link", "https://youtu.be/abc", "pdf_link", "0"),
                Map.of("id", "2", "title", "Class 2", "file_link", "https://youtu.be/def", "pdf_link", "http://x/2.pdf"),
                Map.of("id", "3", "title", "Class 3", "file_link", "https://vimeo.com/event/9", "pdf_link", "0"),
                Map.of("id", "4", "title", "Class 4", "file_link", "https://vimeo.com/7", "pdf_link", "0")))
                .put("get/video_links", List.of(Map.of("id", "4", "file_link", "v7")));
        MainActivity main = launch(MainActivity.class, new Intent());
        FreeClassFragment f = new FreeClassFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commitNow();
        waitFor(() -> f.list.getAdapter() != null);
        f.list.measure(0, 0);
        f.list.layout(0, 0, 1000, 1000);
        View first = f.list.getChildAt(0);
        View second = f.list.getChildAt(1);
        assertEquals("Class 1", text(first, R.id.youtubelive_title));
        assertEquals("Watch", text(first, R.id.youtube_watch_btn));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.viewpdfbutton).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.viewpdfbutton).getVisibility());
        second.findViewById(R.id.viewpdfbutton).performClick();
        Intent pdf = nextStarted(main);
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://x/2.pdf", pdf.getStringExtra("url"));
        assertEquals("Class 2", pdf.getStringExtra("title"));
        first.findViewById(R.id.youtube_watch_btn).performClick();
        Intent watch = nextStarted(main);
        assertEquals(YoutubePlayer2Activity.class.getName(), watch.getComponent().getClassName());
        assertEquals("https://youtu.be/abc", watch.getStringExtra("videoId"));
        // a Vimeo event opens in the web view, another Vimeo class plays the server's link for it
        f.list.getChildAt(2).findViewById(R.id.youtube_watch_btn).performClick();
        assertTrue(nextStarted(main).getBooleanExtra("rotate", false));
        f.list.getChildAt(3).findViewById(R.id.youtube_watch_btn).performClick();
        assertEquals("v7", nextStarted(main).getStringExtra("videoId"));

        // a row that hid its PDF button shows it again when it is bound to a class with a PDF
        RecyclerView.ViewHolder holder = f.list.getAdapter().createViewHolder(f.list, 0);
        f.list.getAdapter().bindViewHolder(holder, 0);
        f.list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.viewpdfbutton).getVisibility());
    }
}
