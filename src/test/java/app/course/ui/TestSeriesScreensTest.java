/*
 * Robolectric tests cover the test series screens opened through QuizTestTitleFragmentTest.open.
 * OMR sheets start, resume, are submitted and then show the server's result. Section choices limit
 * a test's questions, subjective tests open, and free classes route their PDFs and videos. omr()
 * starts an OMR row's screen, submit() finishes a started sheet, and result() stubs the result and
 * returns the shown result view, so tests chain them in that order.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.FreeClassActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.TestSubjectiveActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestSeriesScreensTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The OMR row's tap: the screen it opens. */
    private static Intent omr(QuizTestTitleFragment f, int position) {
        // Every tap on an OMR row must start the OMR screen; the intent is returned so tests can
        // check whether it starts, resumes or shows a result.
        QuizTestTitleFragmentTest.row(f.binding.pdfList, position).performClick();
        Intent next = nextStarted(f.requireActivity());
        assertEquals(TestOmrMainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** From the launcher to a quiz series with an OMR test whose sheet is at url: the row's tap opens the sheet. */
    public static TestOmrMainActivity sheet(String url) throws Exception {
        // One quiz title plus a single OMR PDF at url; the wait ensures the row exists before it
        // is tapped.
        QuizTestTitleFragment f = QuizTestTitleFragmentTest.open("1", "0", List.of(Map.of("id", "t1", "title", "Quiz 1")),
                "get/test_pdfs", List.of(Map.of("id", "omr1", "type", "omr", "pdf_url", url)));
        waitFor(() -> f.binding.pdfList.getAdapter().getItemCount() == 1);
        return launch(TestOmrMainActivity.class, omr(f, 0));
    }

    /**
     * Launches the sheet, taps submit and confirms in the dialog, then waits for the screen to
     * finish. After this, the row's next tap opens the result.
     */
    private static void submit(Intent sheet) {
        TestOmrMainActivity omr = launch(TestOmrMainActivity.class, sheet);
        omr.findViewById(R.id.submit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitFor(omr::isFinishing);
    }

    /**
     * The overview is fixed: score 42 of 50, accuracy 84.6, and 43 correct, 3 incorrect and 4
     * unattempted. Only rank and the attempt times vary. The result fragment is added to
     * R.id.layout after loading, so the method waits for it and idles until it is bound.
     */
    private static View result(Intent intent, String time, String remaining, String rank) throws Exception {
        server().put("get/omr_result", Map.of("rank", rank, "attempt", Map.of("time", time, "time_remaining", remaining,
                "questions", "50"), "overview", Map.of("score", 42, "accuracy", 84.6, "max_score", 50, "correct", 43,
                "incorrect", 3, "unattempted", 4)));
        TestOmrMainActivity activity = launch(TestOmrMainActivity.class, intent);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.layout) != null);
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout).requireView();
    }

    private static Map<String, String> pdf(String id, String solution) {
        // Each PDF gets a URL from its id; an empty solution means no solution PDF.
        return Map.of("id", id, "test_series_id", "s1", "title", id, "type", "omr", "pdf_url", "http://x/" + id, "solution_pdf", solution);
    }

    @Test
    public void omrTestsStartResumeThenShowTheServersResultWithItsTimeFormatsAndSubjectiveTestsOpen() throws Exception {
        QuizTestTitleFragment f = QuizTestTitleFragmentTest.open("1", "0", List.of(Map.of("id", "t1", "test_series_id", "s1", "title", "Quiz 1")),
                "get/test_pdfs", List.of(pdf("omr1", "http://x/sol.pdf"), pdf("omr2", "")),
                "get/test_subjective", List.of(Map.of("id", "e1", "test_series_id", "s1", "title", "Essay 1")));
        waitFor(() -> f.binding.pdfList.getAdapter().getItemCount() == 2);
        // The first tap starts the sheet at its URL.
        assertEquals("http://x/omr1", omr(f, 0).getStringExtra("url"));
        // A second tap on the same row resumes the same URL and leaves the fragment's OMR status
        // at RESUME.
        Intent resume = omr(f, 0);
        assertEquals("http://x/omr1", resume.getStringExtra("url"));
        assertEquals(com.appx.core.model.TestOmrTestStatus.RESUME, f.getOmrStatus());
        submit(resume);
        // Once the sheet is submitted, the next tap opens the result.
        View v = result(omr(f, 0), "60", "1770", "3");
        // Score and maximum are shown as decimals: 42 becomes "42.0" and 50 becomes "Out of 50.0".
        assertEquals("42.0", text(v, R.id.score));
        assertEquals("3", text(v, R.id.rank_number));
        assertEquals("84.6% Accuracy", text(v, R.id.accuracy));
        // The progress bar takes whole numbers, so 84.6 shows as 84.
        assertEquals(84, ((android.widget.ProgressBar) v.findViewById(R.id.accuracy_percentage)).getProgress());
        assertEquals("Out of 50.0", text(v, R.id.out_of));
        // Time "60" with "1770" remaining gives 30 minutes 30 seconds, matching 3600 − 1770 = 1830
        // seconds.
        assertEquals("Time Taken - 30 Minutes : 30 Seconds", text(v, R.id.time_taken));
        assertEquals("50", text(v, R.id.total_questions));
        assertEquals("43", text(v, R.id.correct_answers));
        assertEquals(View.VISIBLE, v.findViewById(R.id.solution_pdf).getVisibility());
        v.findViewById(R.id.solution_pdf).performClick();
        Intent solution = nextStarted((android.app.Activity) v.getContext());
        assertEquals("http://x/sol.pdf", solution.getStringExtra("url"));
        // The solution PDF opens in a viewer with save_flag "0".
        assertEquals("0", solution.getStringExtra("save_flag"));

        submit(omr(f, 1));
        Intent second = omr(f, 1);
        v = result(second, "120", "0", "");
        // Time "120" with "0" remaining gives a two-hour duration, which switches to the format
        // with hours.
        assertEquals("Time Taken - 02 Hours : 00 Minutes : 00 Seconds", text(v, R.id.time_taken));
        // An empty rank hides the rank block, and omr2 has no solution PDF, so that button is
        // gone.
        assertEquals(View.GONE, v.findViewById(R.id.rank_parent).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.solution_pdf).getVisibility());
        v = result(second, "1", "60", "");
        // Time "1" with "60" remaining leaves no time taken, so the line is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.time_taken).getVisibility());

        // The subjective row opens its test screen showing the row's title.
        QuizTestTitleFragmentTest.row(f.binding.subjectiveList, 0).performClick();
        TestSubjectiveActivity essay = launch(TestSubjectiveActivity.class, nextStarted(f.requireActivity()));
        assertEquals("Essay 1", text(essay.getWindow().getDecorView(), R.id.title));
    }

    private static Map<String, String> section(String id, String title, String optional) {
        // is_optional "0" marks a mandatory section.
        return Map.of("id", id, "testseriesid", "t1", "section_title", title, "is_optional", optional);
    }

    @Test
    public void aTitlesSectionsArePickedAndItsTestShowsOnlyTheirQuestions() throws Exception {
        List<Map<String, Object>> questions = List.of(Map.of("question_number", 1, "question", "Q1", "section_id", "a"),
                Map.of("question_number", 2, "question", "Q2", "section_id", "b"), Map.of("question_number", 3, "question", "Q3", "section_id", "c"));
        QuizTestTitleFragment f = QuizTestTitleFragmentTest.open("1", "0",
                List.of(Map.of("id", "t1", "test_series_id", "s1", "title", "Quiz 1", "show_section_selector", "1")),
                "get/test_sections", List.of(section("a", "Maths", "0"), section("b", "Hindi", "1"), Map.of("id", "z", "testseriesid", "t2")));
        QuizTestTitleFragmentTest.row(f.binding.testTitleList, 0).findViewById(R.id.start_button).performClick();
        TestSectionActivity a = launch(TestSectionActivity.class, nextStarted(f.requireActivity()));
        RecyclerView list = a.list;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A pull to refresh reloads the sections, now with GK in section c, and stubs one question
        // per section.
        server().put("get/test_sections", List.of(section("a", "Maths", "0"), section("b", "Hindi", "1"), section("c", "GK", "1")))
                .put("get/test_questions", questions);
        pull(a.findViewById(R.id.swipe_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Maths", text(QuizTestTitleFragmentTest.row(list, 0), R.id.title));
        QuizTestTitleFragmentTest.row(list, 1).performClick();
        // After a tap, optional section b is not selected.
        assertFalse(a.selected.contains("b"));
        // A tap on mandatory section a keeps it selected and explains why in a toast.
        QuizTestTitleFragmentTest.row(list, 0).performClick();
        assertTrue(a.selected.contains("a"));
        assertEquals(a.getString(R.string.mandatory_section_cannot_be_deselected), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.start_test).performClick();
        TestActivity test = launch(TestActivity.class, nextStarted(a));
        test.actionButton.performClick();
        // The questions arrive after the action button, so the test waits for the first one.
        waitFor(() -> "1. Q1".equals(test.questionText.getText().toString()));
        test.findViewById(R.id.next_button).performClick();
        // Next skips Q2 because its section b is deselected.
        assertEquals("3. Q3", test.questionText.getText().toString());
        test.findViewById(R.id.next_button).performClick();
        // Next on the last question submits the quiz.
        assertEquals("Quiz submitted", test.resultText.getText().toString());
    }

    @Test
    public void freeClassesListAndOpenTheirPdfWhichStaysOffForRowsWithout() throws Exception {
        // A pdf_link of "0" is treated as no PDF for that class.
        server().put("get/free_classes", List.of(
                Map.of("id", "1", "title", "Class 1", "file_link", "https://youtu.be/abc", "pdf_link", "0"),
                Map.of("id", "2", "title", "Class 2", "file_link", "https://youtu.be/def", "pdf_link", "http://x/2.pdf", "save_flag", "0"),
                Map.of("id", "3", "title", "Class 3", "file_link", "https://vimeo.com/event/9", "pdf_link", "0"),
                Map.of("id", "4", "title", "Class 4", "file_link", "https://vimeo.com/7", "pdf_link", "0")))
                .put("get/video_links", List.of(Map.of("id", "4", "file_link", "v7")));
        FreeClassActivity main = launch(FreeClassActivity.class, homeEntry(R.string.entry_free_classes));
        FreeClassFragment f = (FreeClassFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        waitFor(() -> f.list.getAdapter() != null);
        // The list is measured and laid out by hand so that all four rows are attached as
        // children.
        f.list.measure(0, 0);
        f.list.layout(0, 0, 1000, 1000);
        View first = f.list.getChildAt(0);
        View second = f.list.getChildAt(1);
        assertEquals("Class 1", text(first, R.id.youtubelive_title));
        assertEquals("Watch", text(first, R.id.youtube_watch_btn));
        // A class without a PDF keeps its button invisible rather than gone.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.viewpdfbutton).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.viewpdfbutton).getVisibility());
        second.findViewById(R.id.viewpdfbutton).performClick();
        Intent pdf = nextStarted(main);
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://x/2.pdf", pdf.getStringExtra("url"));
        assertEquals("Class 2", pdf.getStringExtra("title"));
        // The viewer gets the class's PDF URL, title and save_flag.
        assertEquals("0", pdf.getStringExtra("save_flag"));
        first.findViewById(R.id.youtube_watch_btn).performClick();
        Intent watch = nextStarted(main);
        assertEquals(YoutubePlayer2Activity.class.getName(), watch.getComponent().getClassName());
        // A YouTube class passes its whole link as videoId.
        assertEquals("https://youtu.be/abc", watch.getStringExtra("videoId"));
        // a Vimeo event opens in the web view, another Vimeo class plays the server's link for it
        f.list.getChildAt(2).findViewById(R.id.youtube_watch_btn).performClick();
        // A Vimeo event link opens a screen started with rotate set.
        assertTrue(nextStarted(main).getBooleanExtra("rotate", false));
        f.list.getChildAt(3).findViewById(R.id.youtube_watch_btn).performClick();
        // Another Vimeo class plays the link from get/video_links for its id 4.
        assertEquals("v7", nextStarted(main).getStringExtra("videoId"));

        // a row that hid its PDF button shows it again when it is bound to a class with a PDF
        RecyclerView.ViewHolder holder = f.list.getAdapter().createViewHolder(f.list, 0);
        // Binding row 0 first hides the button, so the rebind to row 1 must show it again.
        f.list.getAdapter().bindViewHolder(holder, 0);
        f.list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.viewpdfbutton).getVisibility());
    }
}
