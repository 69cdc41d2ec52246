/*
 * Collects click checks across many screens and adapters. These cover the test pass payment sheet
 * with coupon and credits, choosing a section before a quiz, sharing an article without a storage
 * permission request, search gated by a config flag, teacher dialogs, full-screen toggles, row
 * clicks in several adapters, folder navigation ending in an upsell dialog, and pincode lookup.
 * The rows and row helpers put an adapter on a real RecyclerView inside the host's content view
 * and lay it out, so view holders exist to click.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.ui.QuizTestTitleFragment;
import app.course.ui.QuizTestTitleFragmentTest;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.SearchActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.activity.FolderLevelCoursesActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestPassActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.UpTeacherDetailsActivity;
import com.appx.core.activity.VideoDoubtPlayerActivity;
import com.appx.core.activity.VideoJsPlayer;
import com.appx.core.model.CaModel;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.ExamSpecialModel;
import com.appx.core.model.QuizQuestionsModel;
import com.appx.core.model.StoreOrderModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.course.ui.FullSolutionFragment;
import app.course.ui.PincodeFragment;
import app.payment.AppConfig;
import app.ui.ArticleAdapter;
import app.ui.CollapsibleAdapter;
import app.ui.DialogListAdapter;
import app.ui.FolderItemAdapter;
import app.ui.ExamSpecialAdapter;
import app.ui.OrderHistoryAdapter;
import app.ui.QuestionSolutionAdapter;

@RunWith(RobolectricTestRunner.class)
public class SwitchClickListenerTest {

    /** The adapter's rows laid out over the host's screen. */
    static RecyclerView rows(Activity host, RecyclerView.Adapter<?> adapter) {
        // RecyclerView creates children only during layout, so without the measure and layout
        // below, findViewHolderForAdapterPosition would return null.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void testPassBuyOpensThePaymentSheetAndTheStoreAnswersUnpaid() throws Exception {
        // Price 199; coupon P sets 150, and 50 credits then give 100.
        server().put("get/test_pass", List.of(Map.of("id", "4", "course_name", "Test Pass", "price", "199")))
                .put("referral/code", List.of(Map.of("referral_code", "A", "referral_credits", 50)))
                .put("get/check_discount", List.of(Map.of("coupon_code", "P", "item_type", "4", "item_id", "4", "price", "150")));
        TestPassActivity pass = launch(TestPassActivity.class, null);
        waitFor(() -> pass.findViewById(R.id.buy_button).isEnabled());
        pass.findViewById(R.id.buy_button).performClick();
        idle();
        assertEquals("Test Pass", pass.paymentsBinding.itemName.getText().toString());
        app.binding.PaymentSheet sheet = pass.paymentsBinding;
        waitFor(() -> sheet.referralSwitch.getVisibility() == View.VISIBLE);
        sheet.couponInput.setText("P");
        sheet.applyCouponButton.performClick();
        waitFor(() -> "\u20b9 150".equals(sheet.amountText.getText().toString()));
        sheet.referralSwitch.performClick();
        assertEquals("\u20b9 100", sheet.amountText.getText().toString());
        pass.paymentsBinding.payButton.performClick();
        // Choosing to pay without the test pass reaches the billing stub, which answers unpaid, so
        // the screen toasts.
        ShadowDialog.getLatestDialog().findViewById(R.id.without_test_pass).performClick();
        waitFor(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sectionStartIsRefusedWithoutCanStartTest() throws Exception {
        // One quiz with the section selector on and one optional section.
        QuizTestTitleFragment f = QuizTestTitleFragmentTest.open("1", "0", List.of(Map.of("id", "t1", "title", "Quiz", "show_section_selector", "1")),
                "get/test_sections", List.of(Map.of("id", "1", "section_title", "Maths", "is_optional", "1")));
        QuizTestTitleFragmentTest.row(f.binding.testTitleList, 0).findViewById(R.id.start_button).performClick();
        TestSectionActivity sections = launch(TestSectionActivity.class, nextStarted(f.requireActivity()));
        waitFor(() -> sections.list.getAdapter().getItemCount() == 1);
        sections.list.measure(0, 0);
        sections.list.layout(0, 0, 1000, 1000);
        // Tapping the row itself selects nothing, so start is refused and the screen stays;
        // tapping the row's title then selects the section and start works.
        sections.list.getChildAt(0).performClick();
        sections.findViewById(R.id.start_test).performClick();
        assertNull(shadowOf(sections).getNextStartedActivity());
        assertFalse(sections.isFinishing());
        sections.list.getChildAt(0).findViewById(R.id.title).performClick();
        sections.findViewById(R.id.start_test).performClick();
        Intent test = shadowOf(sections).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        // Start opens TestActivity flagged as a quiz series and finishes the section screen.
        assertTrue(test.getBooleanExtra("isQuizTestSeries", false));
        assertTrue(sections.isFinishing());
    }

    @Test
    public void articleShareSharesWithoutTheStoragePermissionOnNewAndroid() {
        MainActivity host = launch(MainActivity.class, null);
        CaModel article = new CaModel();
        article.title = "Budget";
        article.pdf_link = "http://x/a.pdf";
        RecyclerView list = rows(host, new ArticleAdapter(host, "daily", List.of(article)));
        list.getChildAt(0).performClick();
        // A row tap shares straight away, with no permission requested first.
        assertNull(shadowOf(host).getLastRequestedPermission());
        Intent share = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is built from the article title and its pdf link.
        assertEquals("Today's article on STUDYHUB: \"Budget\" \nhttp://x/a.pdf\nDownload the", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void screenButtonsSearchAndToggleFullScreen() throws Exception {
        ConfigurationModel config = new ConfigurationModel();
        config.basic = new ConfigurationModel.BasicConfig();
        // Flag "0" makes search do nothing. The flag is then changed on the same config object
        // without setConfig, so the screen reads it at click time.
        config.basic.flags = Map.of("SEARCH_ENABLED", "0");
        AppConfig.INSTANCE.setConfig(config);
        StudyMaterialActivity material = launch(StudyMaterialActivity.class, null);
        material.findViewById(R.id.search).performClick();
        assertNull(shadowOf(material).getNextStartedActivity());
        config.basic.flags = Map.of("SEARCH_ENABLED", "1");
        material.findViewById(R.id.search).performClick();
        Intent search = shadowOf(material).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Dashboard", search.getStringExtra("ScreenName"));
        // Reset so later tests see the default config.
        AppConfig.INSTANCE.setConfig(null);

        TeacherDetailsActivity caller = ClickDispatcherTest.teacher();
        caller.findViewById(R.id.request_call).performClick();
        // Close must dismiss the request dialog.
        caller.requestDialog.findViewById(R.id.close).performClick();
        assertFalse(caller.requestDialog.isShowing());
        UpTeacherDetailsActivity teacher = launch(UpTeacherDetailsActivity.class, new Intent().putExtra("details", "IIT"));
        // Tapping the name reveals the details view.
        teacher.findViewById(R.id.name).performClick();
        assertEquals(View.VISIBLE, teacher.detailsView.getVisibility());

        VideoDoubtPlayerActivity doubt = launch(VideoDoubtPlayerActivity.class, null);
        // The same button toggles sensor landscape on and back to unspecified.
        doubt.findViewById(R.id.full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, doubt.getRequestedOrientation());
        doubt.findViewById(R.id.full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, doubt.getRequestedOrientation());
        // The web player's full screen sets its isFullScreen flag as well as landscape.
        VideoJsPlayer web = launch(VideoJsPlayer.class, app.ui.RecordsTest.play(server(), VideoJsPlayer.class, java.util.Map.of("file_link", "http://127.0.0.1:18080/player/1")));
        web.findViewById(R.id.full_screen).performClick();
        assertTrue(web.isFullScreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, web.getRequestedOrientation());
    }

    @Test
    public void rowsOpenSolutionsRunGuardedOrdersTellExamsAndCollapse() {
        MainActivity host = launch(MainActivity.class, null);
        QuizQuestionsModel question = new QuizQuestionsModel();
        question.question = "2+2?";
        RecyclerView solutions = rows(host, new QuestionSolutionAdapter(host, R.id.content, List.of(question)));
        row(solutions, 0, R.id.title).performClick();
        idle();
        // The solution row puts a FullSolutionFragment in content holding the very question
        // object, not a copy.
        assertSame(question, ((FullSolutionFragment) host.getSupportFragmentManager().findFragmentById(R.id.content)).question);

        List<StoreOrderModel> done = new ArrayList<>();
        RecyclerView orders = rows(host, new OrderHistoryAdapter(List.of(new StoreOrderModel()), done::add));
        View button = row(orders, 0, R.id.action_button);
        // Tapping the row runs the order callback once and disables the button; after 2.5 s of
        // main-looper time it is enabled again.
        orders.getChildAt(0).performClick();
        assertEquals(1, done.size());
        assertFalse(button.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(button.isEnabled());

        List<String> exams = new ArrayList<>();
        ExamSpecialModel exam = new ExamSpecialModel();
        exam.title = "SSC";
        RecyclerView special = rows(host, new ExamSpecialAdapter(List.of(exam), e -> exams.add(e.title)));
        row(special, 0, R.id.title).performClick();
        row(special, 0, R.id.action_button).performClick();
        // Both the title and the button pass the same exam to the callback, so it is recorded
        // twice.
        assertEquals(List.of("SSC", "SSC"), exams);

        List<String> picked = new ArrayList<>();
        DialogListAdapter pick = new DialogListAdapter(host, List.of("Hindi"), picked::add);
        pick.dialog.show();
        RecyclerView options = pick.dialog.findViewById(R.id.list);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        // Picking an option passes it back and dismisses the dialog.
        row(options, 0, R.id.title).performClick();
        assertEquals(List.of("Hindi"), picked);
        assertFalse(pick.dialog.isShowing());

        RecyclerView faq = rows(host, new CollapsibleAdapter(List.of("Q"), List.of("A")));
        TextView title = (TextView) row(faq, 0, R.id.title);
        // Each tap on the title flips the details between visible and gone.
        title.performClick();
        assertEquals(View.VISIBLE, row(faq, 0, R.id.details_layout).getVisibility());
        title.performClick();
        assertEquals(View.GONE, row(faq, 0, R.id.details_layout).getVisibility());
    }

    @Test
    public void folderAndCourseNamesOpenThemAsTheirCardsDo() throws Exception {
        // Folder 1 is a root; folder 2 sits under it.
        server().put("get/course_folders", List.of(Map.of("id", "1", "course_name", "SSC", "parent_id", "0"),
                Map.of("id", "2", "course_name", "Maths", "parent_id", "1")));
        FolderLevelCoursesActivity folders = launch(FolderLevelCoursesActivity.class, null);
        // Only the root folder is listed at first.
        waitFor(() -> folders.list.getChildCount() == 1);
        folders.list.getChildAt(0).findViewById(R.id.title).performClick();
        // Tapping a folder title swaps in a FolderItemAdapter listing its child.
        waitFor(() -> folders.list.getAdapter() instanceof FolderItemAdapter);
        waitFor(() -> folders.list.getChildCount() == 1);
        folders.list.getChildAt(0).findViewById(R.id.title).performClick();
        // Tapping the child course's title opens the upsell dialog.
        assertTrue(folders.upSellDialog.isShowing());
    }

    @Test
    public void pincodeNeedsSixCharactersThenTheServerNamesThePlace() throws Exception {
        server().put("get/pincode", List.of(Map.of("pincode", "110001", "city", "New Delhi", "state", "Delhi")));
        PincodeFragment pin = show(new PincodeFragment());
        // " 1100 " is six characters but only four once trimmed, so it is refused and the result
        // stays empty.
        pin.binding.pincode.setText(" 1100 ");
        pin.binding.root.findViewById(R.id.submit).performClick();
        assertTrue(pin.binding.result.getText().toString().isEmpty());
        // "110001 " trims to six characters, which passes, and the stub answer is shown as "city,
        // state".
        pin.binding.pincode.setText("110001 ");
        pin.binding.root.findViewById(R.id.submit).performClick();
        waitFor(() -> "New Delhi, Delhi".contentEquals(pin.binding.result.getText()));
    }
}
