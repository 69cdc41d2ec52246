/*
 * Robolectric tests for QuizTestTitleFragment reach it the way a user would: from the home
 * screen's courses tab, into a course's test-series tab and onto the series row. open seeds the
 * StubServer with course 7 and its series s1, whose is_paid and offer_price the tests vary, and
 * returns once titles have loaded. The tests check paging of the list, free-only filtering and
 * purchase locks, and saved attempts and test modes read back through a separate
 * TestSeriesViewModel. They also cover the payment sheet, results from the server and the empty
 * state. row forces a layout so view holders exist before each tap.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.Appx;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.TestSeriesActivity;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.tabs.TabLayout;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QuizTestTitleFragmentTest {

    /**
     * From the launcher: the Courses tab, a bought course's contents, its test-series tab and the
     * series' row, which opens TestSeriesActivity on the series' quiz titles (more: other paths' data).
     */
    public static QuizTestTitleFragment open(String isPaid, String offerPrice, List<Map<String, String>> titles, Object... more) throws Exception {
        // The course is marked paid and series s1 belongs to it; the course-8 entry must be
        // filtered out so exactly one series row appears. A later put on the same path replaces
        // these data, which is how the unbought-course test overrides get/subscription_courses
        // through more.
        StubServer server = server().put("get/quiz_test_titles", titles)
                .put("get/subscription_courses", List.of(Map.of("id", "7", "course_name", "Maths", "price", "500", "is_paid", "1")))
                .put("get/course_test_series", List.of(Map.of("courseid", "7", "id", "s1", "title", "GK Quizzes",
                        "is_paid", isPaid, "offer_price", offerPrice), Map.of("courseid", "8", "title", "Other")));
        // more alternates path and data, so an odd length throws ArrayIndexOutOfBoundsException at
        // more[i + 1], and a non-String path throws ClassCastException.
        for (int i = 0; i < more.length; i += 2) {
            server.put((String) more[i], more[i + 1]);
        }
        MainActivity main = home();
        // Selects the courses tab; idle lets the fragment swap and its request run before the list
        // is polled for the single course row.
        main.findViewById(R.id.navigation_folder_subscriptions).performClick();
        idle();
        RecyclerView courses = main.findViewById(R.id.courses);
        waitFor(() -> courses.getChildCount() == 1);
        courses.getChildAt(0).findViewById(R.id.view_course).performClick();
        FolderCourseTabContentsActivity course = launch(FolderCourseTabContentsActivity.class, nextStarted(main));
        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(2).select();
        idle();
        RecyclerView series = course.findViewById(R.id.list);
        waitFor(() -> series.getChildCount() == 1);
        series.getChildAt(0).performClick();
        TestSeriesActivity activity = launch(TestSeriesActivity.class, nextStarted(course));
        QuizTestTitleFragment fragment = (QuizTestTitleFragment) activity.testSeriesFragment;
        // With no titles the adapter never fills, so the wait then only needs the fragment added;
        // otherwise it waits for at least one row.
        waitFor(() -> fragment.isAdded() && (titles.isEmpty() || fragment.binding.testTitleList.getAdapter().getItemCount() > 0));
        return fragment;
    }

    /**
     * All titles belong to s1 and carry save_flag 1. The tests vary free_flag, show_result,
     * show_section_selector and pdf_url.
     */
    private static Map<String, String> title(int i, String free, String showResult, String sections, String pdf) {
        return Map.of("id", "t" + i, "test_series_id", "s1", "title", "Quiz " + i, "free_flag", free,
                "show_result", showResult, "show_section_selector", sections, "pdf_url", pdf, "save_flag", "1");
    }

    private static View row(QuizTestTitleFragment f, int position) {
        return row(f.binding.testTitleList, position);
    }

    /**
     * Measures and lays the list out at a large fixed size so holders exist for the rows the tests
     * tap; a position that does not fit makes findViewHolderForAdapterPosition return null and the
     * itemView access throw.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void paidSeriesListsTenTitlesFirstAndATapStartsTheQuizOrItsSectionPicker() throws Exception {
        // Title 0 asks for a section selector and titles 1–11 do not: twelve titles in all against
        // a first page of ten.
        List<Map<String, String>> titles = new ArrayList<>();
        titles.add(title(0, "0", "1", "1", ""));
        for (int i = 1; i < 12; i++) {
            titles.add(title(i, "0", "1", "0", ""));
        }
        QuizTestTitleFragment f = open("1", "0", titles);
        // recyclerList keeps all 12 fetched titles while the adapter shows only the first 10.
        assertEquals(10, f.recyclerAdapter.getItemCount());
        assertEquals(12, f.recyclerList.size());
        assertEquals("GK Quizzes", f.binding.name.getText().toString());
        // A bought series hides the mock-test buy layout.
        assertEquals(View.GONE, f.binding.mockTestLayout.getVisibility());

        row(f, 0).findViewById(R.id.start_button).performClick();
        Intent next = nextStarted(f.requireActivity());
        assertEquals(TestSectionActivity.class.getName(), next.getComponent().getClassName());
        // A title with a section selector opens TestSectionActivity flagged as a quiz series; a
        // plain title, reached below through its title view, opens TestActivity directly.
        assertTrue(next.getBooleanExtra("isQuizTestSeries", false));

        row(f, 1).findViewById(R.id.title).performClick(); // the title passes its tap to Start (SwitchClickListener 28)
        next = nextStarted(f.requireActivity());
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        // A newly built view model reads back the selection the fragment stored, so the selected
        // title and the mode of 1 for a fresh start live outside the fragment instance.
        TestSeriesViewModel vm = new TestSeriesViewModel(Appx.instance);
        assertEquals("t1", vm.getSelectedTestTitle().getId());
        assertEquals(1, vm.getTestMode());

        f.binding.share.performClick();
        Intent shared = nextStarted(f.requireActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("GK Quizzes\n"));
    }

    @Test
    public void scrollingToTheEndShowsALoaderRowThenTheNextFifteenTitles() throws Exception {
        List<Map<String, String>> titles = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            titles.add(title(i, "0", "1", "0", ""));
        }
        QuizTestTitleFragment f = open("1", "0", titles);
        // Scrolling the nested scroll view to its bottom and dispatching the tree's scroll event
        // must append a null loader row after the 10 shown, giving 11. After idle the next 15
        // titles replace it, for 25, and a second scroll adds the last 5, for 30.
        f.binding.nestedScroll.scrollTo(0, 100000);
        StudyPassFragmentTest.scrolled(f);
        assertEquals(11, f.recyclerAdapter.getItemCount());
        assertNull(f.recyclerAdapter.items.get(10));
        idle();
        assertEquals(25, f.recyclerAdapter.getItemCount());
        assertEquals("Quiz 24", f.recyclerAdapter.items.get(24).getTitle());
        f.binding.nestedScroll.scrollTo(0, 100000);
        StudyPassFragmentTest.scrolled(f);
        idle();
        assertEquals(30, f.recyclerAdapter.getItemCount());
    }

    @Test
    public void unpaidSeriesListsOnlyFreeTitlesAndLocksTheirPdfsAndSubjectiveTestsUntilBought() throws Exception {
        // Series s1 is unpaid with an offer price of 99, so only titles flagged free are listed:
        // title 2 is dropped, leaving titles 1 and 3. The extra paths supply one locked and one
        // free PDF and a locked subjective test.
        QuizTestTitleFragment f = open("0", "99", List.of(title(1, "1", "1", "0", "http://x/a.pdf"),
                title(2, "0", "1", "0", ""), title(3, "1", "1", "0", "")),
                "get/test_pdfs", List.of(Map.of("id", "p1", "free_flag", "0"), Map.of("id", "p2", "free_flag", "1", "pdf_url", "http://x/p2.pdf")),
                "get/test_subjective", List.of(Map.of("id", "e1", "title", "Essay", "free_flag", "0")));
        // The locked subjective test and the locked PDF must each show a purchase toast, while the
        // free second PDF starts an activity with its url.
        row(f.binding.subjectiveList, 0).performClick();
        assertEquals("You have to purchase the course to attempt this test", ShadowToast.getTextOfLatestToast());
        row(f.binding.pdfList, 0).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
        row(f.binding.pdfList, 1).performClick();
        assertEquals("http://x/p2.pdf", nextStarted(f.requireActivity()).getStringExtra("url"));
        assertEquals(2, f.recyclerAdapter.getItemCount());
        assertEquals("Quiz 3", ((TextView) row(f, 1).findViewById(R.id.title)).getText().toString());
        // An unbought series shows the mock-test buy layout. Title 3 has no pdf_url, so its PDF
        // button is hidden, while title 1's button opens PdfViewerActivity with its url.
        assertEquals(View.VISIBLE, f.binding.mockTestLayout.getVisibility());
        assertEquals(View.GONE, row(f, 1).findViewById(R.id.pdf_button).getVisibility());
        row(f, 0).findViewById(R.id.pdf_button).performClick();
        Intent pdf = nextStarted(f.requireActivity());
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://x/a.pdf", pdf.getStringExtra("url"));

        // Clearing free_flag on the adapter's item in place, without reloading the list, must turn
        // the next tap on the same button into a purchase toast.
        f.recyclerAdapter.items.get(0).free_flag = "0";
        row(f, 0).findViewById(R.id.pdf_button).performClick();
        assertEquals("You have to purchase the course to view this PDF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtSeriesOfACourseNotBoughtOpensUnboughtWithItsFreeQuizzesOnly() throws Exception {
        // The series row is paid, but the course is overridden as unpaid; the fragment must still
        // treat the series as not bought, listing only the free title and showing the buy layout.
        QuizTestTitleFragment f = open("1", "99", List.of(title(1, "1", "1", "0", ""), title(2, "0", "1", "0", "")),
                "get/subscription_courses", List.of(Map.of("id", "7", "course_name", "Maths", "price", "500", "is_paid", "0")));
        assertEquals(1, f.recyclerAdapter.getItemCount());
        assertEquals(View.VISIBLE, f.binding.mockTestLayout.getVisibility());
    }

    @Test
    public void attemptedTitlesShowTheirResultOrResumeAndAReattemptStartsAfresh() throws Exception {
        // Attempts are saved before opening through a separate view model: t1 completed and t2
        // not.
        TestSeriesViewModel vm = new TestSeriesViewModel(Appx.instance);
        for (String[] a : new String[][]{{"t1", "1"}, {"t2", "0"}}) {
            com.appx.core.model.TestPaperModel attempt = new com.appx.core.model.TestPaperModel();
            attempt.test_id = a[0];
            attempt.completed = a[1];
            vm.saveTestAttempt(attempt);
        }
        QuizTestTitleFragment f = open("1", "0", List.of(title(1, "1", "1", "0", ""), title(2, "1", "1", "0", "")));
        // A completed attempt labels Start as View Result and sets mode 3, and an unfinished one
        // resumes with mode 2. Reattempt resets to mode 1, opens TestActivity and deletes t1's
        // saved attempt.
        assertEquals("View Result", ((TextView) row(f, 0).findViewById(R.id.start_button)).getText().toString());
        row(f, 0).findViewById(R.id.start_button).performClick();
        nextStarted(f.requireActivity());
        assertEquals(3, vm.getTestMode());
        row(f, 1).findViewById(R.id.start_button).performClick();
        nextStarted(f.requireActivity());
        assertEquals(2, vm.getTestMode());
        row(f, 0).findViewById(R.id.reattempt_button).performClick();
        assertEquals(TestActivity.class.getName(), nextStarted(f.requireActivity()).getComponent().getClassName());
        assertEquals(1, vm.getTestMode());
        assertFalse(vm.isTestAttemptPresent(f.recyclerList.get(0)));
    }

    @Test
    public void buyNowOpensThePaymentSheetWhichChecksCodesAndAnswersUnpaid() throws Exception {
        QuizTestTitleFragment f = open("0", "99", List.of(title(1, "1", "1", "0", "")));
        // Seeded after open, so only the payment sheet's requests see them: one featured code for
        // item s1 of type 2, and a check that prices it at 89.
        server().put("get/featured_discounts", List.of(Map.of("coupon_code", "QUIZ10", "item_type", "2", "item_id", "s1")))
                .put("get/check_discount", List.of(Map.of("coupon_code", "QUIZ10", "item_type", "2", "item_id", "s1", "price", "89")));
        f.binding.buyNow.performClick();
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        RecyclerView strip = first.findViewById(R.id.discount_recycler);
        waitFor(() -> strip.getAdapter() != null);
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 100);
        // Tapping the single featured code must apply it and change the amount shown from 99 to
        // 89.
        strip.getChildAt(0).performClick();
        waitFor(() -> "₹ 89".equals(((TextView) first.findViewById(R.id.amount_text)).getText().toString()));
        first.findViewById(R.id.close_button).performClick();
        assertFalse(first.isShowing());
        // Reopening after close shows a sheet back at the full 99, so the earlier discount does
        // not carry over. A code the check path does not match shows the invalid message, and
        // pressing pay without a completed purchase shows a toast.
        f.binding.buyNow.performClick();
        idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("GK Quizzes", ((TextView) pay.findViewById(R.id.item_name)).getText().toString());
        assertEquals("₹ 99", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
        ((android.widget.EditText) pay.findViewById(R.id.coupon_input)).setText("WRONG");
        pay.findViewById(R.id.apply_coupon_button).performClick();
        waitFor(() -> "This coupon code is not valid".equals(((TextView) pay.findViewById(R.id.coupon_text)).getText().toString()));
        pay.findViewById(R.id.pay_button).performClick();
        idle();
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultIsShownFromTheServersAttemptOrRefusedWhenNotDeclared() throws Exception {
        // Title 2 has show_result 0, so confirming the dialog for its result must show
        // show_result_error. Title 1's result comes from the test_attempt path seeded after open.
        QuizTestTitleFragment f = open("1", "0", List.of(title(1, "1", "1", "0", ""), title(2, "1", "0", "0", "")));
        server().put("get/test_attempt", List.of(Map.of("test_id", "t1", "completed", "1", "score", "8", "total", "10")));
        row(f, 1).findViewById(R.id.result_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(f.getString(R.string.show_result_error), ShadowToast.getTextOfLatestToast());

        row(f, 0).findViewById(R.id.result_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent next = nextStarted(f.requireActivity());
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        // Launching TestActivity from that intent and pressing its action button must show the
        // stored attempt's score over its total, 8 and 10.
        TestActivity test = launch(TestActivity.class, next);
        test.actionButton.performClick();
        assertEquals("Score: 8/10", ((TextView) test.findViewById(R.id.result_text)).getText().toString());
    }

    @Test
    public void seriesWithoutTitlesShowsTheEmptyState() throws Exception {
        QuizTestTitleFragment f = open("1", "0", List.of());
        // With no titles, PDFs or subjective tests, the fragment must show noDataLayout and hide
        // the title list once the spinner stops.
        waitFor(() -> f.binding.noDataLayout.getVisibility() == View.VISIBLE && !f.binding.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, f.binding.testTitleList.getVisibility());

        // A refresh that brings PDFs and a subjective test but still no quiz titles must hide the
        // empty state, so content in any of the three lists counts.
        server().put("get/test_pdfs", List.of(Map.of("id", "p1"))).put("get/test_subjective", List.of(Map.of("id", "e1", "title", "Essay")));
        pull(f.binding.swipeRefresh);
        waitFor(() -> f.binding.pdfList.getAdapter().getItemCount() == 1 && f.binding.subjectiveList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, f.binding.noDataLayout.getVisibility());

        // When a title finally arrives, the title list itself must become visible again.
        server().put("get/quiz_test_titles", List.of(Map.of("id", "t9", "test_series_id", "s1", "title", "Quiz 9")));
        pull(f.binding.swipeRefresh);
        waitFor(() -> f.recyclerAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, f.binding.testTitleList.getVisibility());
    }
}
