/*
 * Walks a quiz through TestActivity. select stubs the question list and puts a title, a test mode
 * and an optional saved attempt on a TestSeriesViewModel. open then launches the activity as a
 * quiz series. Based on that selection, the activity's action button shows Start or Resume, and a
 * finished attempt shows its score. The tests cover answering both questions to submission,
 * pausing and resuming, continuing an unfinished attempt, showing a saved score, and a blank id
 * that leaves the start view in place.
 */
package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.Appx;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    /** Selects a quiz title as the quiz list does before it opens TestActivity. */
    private static TestSeriesViewModel select(String id, int mode, TestPaperModel attempt) throws Exception {
        // Only the q1 rows belong to the quiz; q1 finishes after two Next taps, so the q9 row is
        // never shown.
        server().put("get/test_questions", List.of(
                Map.of("test_id", "q1", "question_number", 1, "question", "2+2?"),
                Map.of("test_id", "q1", "question_number", 2, "question", "3+3?"),
                Map.of("test_id", "q9", "question_number", 1, "question", "other")));
        TestSeriesViewModel vm = new TestSeriesViewModel(Appx.instance);
        TestTitleModel title = new TestTitleModel();
        title.id = id;
        title.title = "Quiz One";
        vm.setSelectedTestTitle(title);
        vm.setTestMode(mode);
        if (attempt != null) {
            vm.saveTestAttempt(attempt);
        }
        return vm;
    }

    private static TestActivity open() {
        return launch(TestActivity.class, new Intent().putExtra("isQuizTestSeries", true));
    }

    private static String text(TestActivity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void startsAQuizGoesThroughItsQuestionsAndSubmitsIt() throws Exception {
        TestSeriesViewModel vm = select("q1", 1, null);
        TestActivity a = open();
        assertEquals("Start", a.actionButton.getText().toString());
        a.findViewById(R.id.test_title).performClick(); // forwarded to the start button
        waitFor(() -> a.resumeView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.startView.getVisibility());
        assertEquals("1. 2+2?", text(a, R.id.question_text));
        a.findViewById(R.id.next_button).performClick();
        assertEquals("2. 3+3?", text(a, R.id.question_text));
        a.findViewById(R.id.next_button).performClick();
        // The second Next, on the last question, submits instead of moving on, and the attempt is
        // then stored as completed.
        assertTrue(a.isFinished);
        assertEquals("Quiz submitted", text(a, R.id.result_text));
        TestTitleModel t = vm.getSelectedTestTitle();
        assertTrue(vm.getTestAttemptPresent(t).isCompleted());
    }

    @Test
    public void pausedQuizResumesOnTheNextQuestionAndUnfinishedAttemptResumesWhereItStopped() throws Exception {
        select("q1", 1, null);
        TestActivity a = open();
        a.actionButton.performClick();
        // Start loads the questions asynchronously, so the test waits for the first one before
        // pausing.
        waitFor(() -> a.currentQuestion != null);
        a.pauseButton.performClick();
        assertEquals(View.VISIBLE, a.pausedView.getVisibility());
        assertNotNull(a.timer);
        a.findViewById(R.id.resume_button).performClick();
        assertEquals("Quiz Resumed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.pausedView.getVisibility());
        // Resuming moves on from question 1 to question 2 rather than repeating it.
        assertEquals("2. 3+3?", text(a, R.id.question_text));

        TestPaperModel attempt = new TestPaperModel();
        attempt.test_id = "q1";
        attempt.completed = "0";
        // current_question counts from zero, so 1 resumes on the second question, 2. 3+3?.
        attempt.current_question = 1;
        select("q1", 2, attempt);
        TestActivity b = open();
        assertEquals("Resume", b.actionButton.getText().toString());
        b.actionButton.performClick();
        assertEquals(View.VISIBLE, b.resumeView.getVisibility());
        waitFor(() -> b.currentQuestion != null);
        assertEquals("2. 3+3?", text(b, R.id.question_text));
    }

    @Test
    public void submittedAttemptShowsItsScoreAndATestWithoutIdDoesNothing() throws Exception {
        TestPaperModel attempt = new TestPaperModel();
        attempt.test_id = "q1";
        attempt.completed = "1";
        attempt.score = "7";
        attempt.total = "10";
        select("q1", 3, attempt);
        TestActivity a = open();
        a.actionButton.performClick();
        // The score is shown as score/total from the saved attempt: 7 and 10 give Score: 7/10.
        assertEquals("Score: 7/10", text(a, R.id.result_text));

        select("", 1, null);
        TestActivity b = open();
        b.actionButton.performClick();
        idle();
        // With no test id, the start button does nothing visible: the start view stays up and the
        // loading dialog is not left showing.
        assertEquals(View.VISIBLE, b.startView.getVisibility());
        assertFalse(b.loadingDialog.isShowing());
    }
}
