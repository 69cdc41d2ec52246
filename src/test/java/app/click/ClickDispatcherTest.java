/*
 * Drives the app's course, player, cart and feed screens through taps under Robolectric, and
 * checks where each tap leads: the screen started, the dialog shown, the prefs written or the body
 * posted to the stub server. Each test first puts canned replies on the StubServer from server()
 * for the paths the screen fetches. It then launches the screen, waits with waitFor until lists
 * fill, taps rows or buttons, and calls idle() so posted work runs before asserting. Dialog checks
 * always read ShadowDialog.getLatestDialog(), so each helper assumes the sheet it wants is the
 * newest one shown. demo is also reused by CoursePurchaseClickListenerTest.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.Appx;
import com.appx.core.activity.*;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.course.ui.FeedFragment;
import app.helpers.AppUtils;
import app.payment.AppConfig;
import stubs.StubServer;

/** ClickDispatcher's jobs, each through the screen that creates it. */
@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {

    /**
     * Builds a course map with defaults: price 400, mrp 500 and one up-sell item u1 "Notes" at
     * 100. Extra arguments are key/value pairs that add to or override these; for example
     * course("5", "Maths", "exam_category", "SSC") adds a category. The entries go into a HashMap
     * because the Map.of result cannot be changed, and put must work on it.
     */
    public static Map<String, Object> course(String id, String name, String... more) {
        Map<String, Object> m = new java.util.HashMap<>(Map.of("id", id, "course_name", name, "price", "400", "mrp", "500",
                "upsell", List.of(Map.of("id", "u1", "title", "Notes", "discount_price", "100"))));
        // Steps by two, with more[i] as the key and more[i + 1] as the value, so later pairs
        // overwrite earlier ones and the defaults. An odd count of extras throws at more[i + 1].
        for (int i = 0; i < more.length; i += 2) {
            m.put(more[i], more[i + 1]);
        }
        return m;
    }

    /**
     * Returns the list a screen shows under id. It first waits until that view is a ViewGroup with
     * children, since the screen fills it only after its server fetch. The view is used when it is
     * itself a RecyclerView, otherwise its first child is taken. A second wait lets the rows
     * appear, so callers can use getChildAt(0) at once.
     */
    public static RecyclerView list(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) instanceof ViewGroup && ((ViewGroup) activity.findViewById(id)).getChildCount() > 0);
        ViewGroup found = activity.findViewById(id);
        RecyclerView list = (RecyclerView) (found instanceof RecyclerView ? found : found.getChildAt(0));
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Reads a row's text from the row itself when it is a bare TextView, otherwise from its
     * R.id.title child. row counts laid-out children, not adapter positions.
     */
    static String text(RecyclerView list, int row) {
        android.view.View v = list.getChildAt(row);
        return ((TextView) (v instanceof TextView ? v : v.findViewById(R.id.title))).getText().toString();
    }

    /** The latest up-sell sheet's first item ticked or unticked; its total after that. */
    static String tick(Dialog upSell) {
        ((CheckBox) ((RecyclerView) upSell.findViewById(R.id.recycler_view)).getChildAt(0)).performClick();
        // performClick toggles the first item's box, so two calls tick and then untick it. The
        // total is read after the click and reflects the new state.
        return ((TextView) upSell.findViewById(R.id.total_price_text)).getText().toString();
    }

    /** The up-sell sheet: its item ticked or not, then buy. */
    public static void upSell(Activity activity, boolean tick) {
        // Lets the tap that opened the sheet finish, so getLatestDialog returns that sheet.
        idle();
        Dialog upSell = ShadowDialog.getLatestDialog();
        if (tick) {
            tick(upSell);
        }
        upSell.findViewById(R.id.buy_button).performClick();
        idle();
        assertFalse(upSell.isShowing());
        // The choice is stored as JSON under COURSE_UPSELL_ITEMS, mapping item id to discount
        // price. Ticking the default u1 gives {"u1":"100"}, and not ticking gives an empty object.
        assertEquals(tick ? "{\"u1\":\"100\"}" : "{}", AppUtils.getPrefs(activity).getString("COURSE_UPSELL_ITEMS", ""));
    }

    /**
     * Buys through the up-sell sheet with u1 ticked, then reads the payment sheet that opens next
     * and returns its "name amount", for example "Law ₹ 400".
     */
    static String proceed(Activity activity) {
        upSell(activity, true);
        Dialog pay = ShadowDialog.getLatestDialog();
        return ((TextView) pay.findViewById(R.id.item_name)).getText() + " " + ((TextView) pay.findViewById(R.id.amount_text)).getText();
    }

    @Test
    public void categoryTapOpensItsCoursesAndACourseIsBoughtWithItsUpSell() throws Exception {
        // Tax sits in Bank with price 999 and its own up-sell u2. Bank therefore lists Law and
        // Tax, and ticking Tax's sheet never touches u1.
        Map<String, Object> tax = course("7", "Tax", "exam_category", "Bank", "price", "999");
        tax.put("upsell", List.of(Map.of("id", "u2", "title", "Maps", "discount_price", "90")));
        server().put("get/course_categories", List.of(Map.of("exam_category", "SSC"), Map.of("exam_category", "Bank")))
                .put("get/courses", List.of(course("5", "Maths", "exam_category", "SSC"), course("6", "Law", "exam_category", "Bank"), tax));
        // Runs the same flow on both screens, each reached from its own home entry. The next
        // assertion checks that the entry really names that class.
        for (Class<? extends CourseActivity> screen : List.of(CourseActivity.class, ExampurStyleCourseActivity.class)) {
            Intent entry = homeEntry(screen == CourseActivity.class ? R.string.entry_courses : R.string.entry_exam_courses);
            assertEquals(screen.getName(), entry.getComponent().getClassName());
            CourseActivity activity = launch(screen, entry);
            RecyclerView categories = list(activity, R.id.layout);
            // Categories keep the server's order, so row 1 is Bank.
            assertEquals("Bank", ((TextView) categories.getChildAt(1).findViewById(R.id.textviewtopic)).getText().toString());
            categories.getChildAt(1).findViewById(R.id.topicrowcard).performClick();
            idle();
            // The tap pushes the category's course list onto the back stack under
            // COURSE_CATEGORY2.
            assertEquals("COURSE_CATEGORY2", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
            RecyclerView courses = list(activity, R.id.layout);
            // Only Bank's courses are listed, Law first and Tax second. SSC's Maths is filtered
            // out.
            assertEquals("Law", ((TextView) courses.getChildAt(0).findViewById(R.id.course_name)).getText().toString());
            // Opens Tax's sheet, ticks u2 and cancels. Law's sheet must then start unticked, so a
            // tick must not carry over between courses.
            courses.getChildAt(1).performClick();
            idle();
            tick(ShadowDialog.getLatestDialog());
            ShadowDialog.getLatestDialog().cancel();
            courses.getChildAt(0).performClick();
            idle();
            Dialog law = ShadowDialog.getLatestDialog();
            // Law's sheet ticked gives 400 + 100 = 500, and unticked goes back to 400.
            assertEquals(List.of("Total Price : ₹ 500", "Total Price : ₹ 400"), List.of(tick(law), tick(law)));
            // proceed ticks u1 again, and upSell checks that the pref holds only {"u1":"100"},
            // with no trace of Tax's u2.
            assertEquals("Law ₹ 400", proceed(activity));
        }
    }

    @Test
    public void categoryCoursesShowTenThenTheRestAtTheEndAndARowOpensItsInstalmentPlan() throws Exception {
        // Thirteen courses in one category, one more page than the ten shown first.
        List<Map<String, Object>> all = new java.util.ArrayList<>();
        for (int i = 0; i < 13; i++) {
            all.add(course("" + i, "Course " + i, "exam_category", "SSC"));
        }
        server().put("get/course_categories", List.of(Map.of("exam_category", "SSC"))).put("get/courses", all);
        CourseActivity activity = launch(CourseActivity.class, homeEntry(R.string.entry_courses));
        list(activity, R.id.layout).getChildAt(0).findViewById(R.id.topicrowcard).performClick();
        idle();
        RecyclerView courses = list(activity, R.id.layout);
        // Only the first ten reach the adapter until the list's end is reached.
        assertEquals(10, courses.getAdapter().getItemCount());
        courses.scrollBy(0, 100000);
        // Delivers the scroll to the category fragment, found by its back-stack tag, through
        // StudyPassFragmentTest.scrolled. The remaining rows load in response.
        app.course.ui.StudyPassFragmentTest.scrolled(activity.getSupportFragmentManager().findFragmentByTag("COURSE_CATEGORY2"));
        idle();
        // The other three are appended: 10 + 3 = 13.
        assertEquals(13, courses.getAdapter().getItemCount());
        // Scrolls again so position 12 is bound and findViewHolderForAdapterPosition does not
        // return null.
        courses.scrollBy(0, 100000);
        idle();
        courses.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.btn_primary).performClick();
        assertEquals(CourseInstallmentActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The chosen course reaches the instalment screen as JSON in the COURSE_INSTALLMENT_MODEL
        // pref, so the last course's name shows up there.
        assertTrue(AppUtils.getPrefs(activity).getString("COURSE_INSTALLMENT_MODEL", "").contains("Course 12"));
    }

    /** The home tab's first course row (id 7) and its demo: the course's slider screen, showing what the server holds. */
    public static FitAppSliderCourseActivity demo(StubServer server) throws Exception {
        // Two home courses: row 0 is Physics (id 7, teacher t1) and row 1 is Law (teacher t2).
        // Callers add get/course_by_id first so the slider screen finds the course.
        server.put("get/courses", List.of(course("7", "Physics", "teacher_id", "t1"), course("8", "Law", "teacher_id", "t2")));
        MainActivity main = home();
        // btn_secondary on a home row starts the demo screen. btn_primary, used in a later test,
        // starts the instalment plan.
        list(main, R.id.recycler_view).getChildAt(0).findViewById(R.id.btn_secondary).performClick();
        FitAppSliderCourseActivity slider = launch(FitAppSliderCourseActivity.class, nextStarted(main));
        // Stops waiting either when the course has loaded or when the screen is closing, so an
        // unknown course returns a finishing slider instead of blocking.
        waitFor(() -> slider.courseModel != null || slider.isFinishing());
        return slider;
    }

    /** The demo's instructor: the teacher's page, the teacher's courses listed. */
    static FacultyActivity faculty() throws Exception {
        // The course detail names teacher Mr. Rao, and this name is carried to the faculty and
        // teacher screens.
        FitAppSliderCourseActivity slider = demo(server().put("get/course_by_id", List.of(course("7", "Physics", "teacher_name", "Mr. Rao", "teacher_id", "t1"))));
        idle();
        // Tapping the first instructor row starts the faculty screen.
        slider.instructorRecycler.getChildAt(0).performClick();
        FacultyActivity faculty = launch(FacultyActivity.class, nextStarted(slider));
        // course_rows exists once the teacher's courses have been built.
        waitFor(() -> faculty.findViewById(R.id.course_rows) != null);
        return faculty;
    }

    /** The instructor's name tapped: the teacher's details. */
    public static TeacherDetailsActivity teacher() throws Exception {
        FacultyActivity faculty = faculty();
        ((ViewGroup) ((ViewGroup) faculty.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        Intent teacher = nextStarted(faculty);
        // The teacher's name travels in the "name" extra.
        assertEquals("Mr. Rao", teacher.getStringExtra("name"));
        return launch(TeacherDetailsActivity.class, teacher);
    }

    @Test
    public void homeCourseRowsOpenTheInstalmentPlanAndTheDemoWhoseInstructorListsTheirCourses() throws Exception {
        // A single home course. Its btn_primary opens the instalment plan.
        server().put("get/courses", List.of(course("5", "Maths")));
        MainActivity main = home();
        list(main, R.id.recycler_view).getChildAt(0).findViewById(R.id.btn_primary).performClick();
        CourseInstallmentActivity installment = launch(CourseInstallmentActivity.class, nextStarted(main));
        // Buying on the instalment screen opens the same up-sell and payment sheets, so proceed
        // works here as well.
        installment.findViewById(R.id.buy_button).performClick();
        assertEquals("Maths ₹ 400", proceed(installment));

        FacultyActivity faculty = faculty();
        // faculty() reuses demo's course list, Physics for t1 and Law for t2. Only Physics belongs
        // to t1, so there is one row.
        ViewGroup rows = faculty.findViewById(R.id.course_rows);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        // A tapped row gets a check mark after its name.
        assertEquals("Physics ✓", ((TextView) rows.getChildAt(0).findViewById(R.id.course_name)).getText().toString());
        // A second demo launch from home. The slider's buy button goes through the same up-sell
        // and payment sheets.
        FitAppSliderCourseActivity slider = demo(server().put("get/course_by_id", List.of(course("7", "Physics", "teacher_name", "Mr. Rao", "teacher_id", "t1"))));
        slider.buyButton.performClick();
        assertEquals("Physics ₹ 500", proceed(slider));
    }

    @Test
    public void folderOpensItsCoursesAndACourseIsBoughtWithItsUpSell() throws Exception {
        // Banking (id 1, parent_id 0) is a top-level folder, and Reasoning (parent_id 1) is a
        // course inside it.
        server().put("get/course_folders", List.of(Map.of("id", "1", "course_name", "Banking", "parent_id", "0"),
                course("9", "Reasoning", "parent_id", "1")));
        FolderLevelCoursesActivity activity = launch(FolderLevelCoursesActivity.class, null);
        RecyclerView folders = list(activity, R.id.list);
        assertEquals("Banking", text(folders, 0));
        // Tapping a folder replaces the list with that folder's children. The wait looks the list
        // up again on each check because the view may be swapped.
        folders.getChildAt(0).performClick();
        waitFor(() -> "Reasoning".equals(text(list(activity, R.id.list), 0)));
        list(activity, R.id.list).getChildAt(0).performClick();
        assertEquals("Reasoning ₹ 400", proceed(activity));
    }

    @Test
    public void courseDetailListsChaptersAndBuysAfterItsUpSell() throws Exception {
        // Chapters are filtered by course_id, so course 7 shows only Optics.
        server().put("get/course_by_id", List.of(course("7", "Physics")))
                .put("get/chapters", List.of(Map.of("course_id", "7", "title", "Optics"), Map.of("course_id", "8", "title", "Other")));
        FolderNewCourseDetailActivity activity = launch(FolderNewCourseDetailActivity.class, new Intent().putExtra("id", "7"));
        RecyclerView chapters = list(activity, R.id.list);
        assertEquals(1, chapters.getAdapter().getItemCount());
        chapters.getChildAt(0).performClick();
        // Tapping a chapter toasts its title.
        assertEquals("Optics", ShadowToast.getTextOfLatestToast());
        // The buy button needs the loaded course, so the test waits for courseModel first.
        waitFor(() -> activity.courseModel != null);
        activity.findViewById(R.id.buy_button).performClick();
        assertEquals("Physics ₹ 400", proceed(activity));
    }

    @Test
    public void driveCategoryOpensItsCoursesWhoseCallBackNeedsTenDigits() throws Exception {
        // One UPSC category and two courses. Only Polity belongs to UPSC.
        server().put("get/gd_categories", List.of(Map.of("exam_category", "UPSC")))
                .put("get/gd_courses", List.of(course("3", "Polity", "exam_category", "UPSC"), course("4", "Art", "exam_category", "Arts")));
        GoogleDriveCourseActivity activity = launch(GoogleDriveCourseActivity.class, homeEntry(R.string.entry_google_drive_courses));
        list(activity, R.id.layout).getChildAt(0).performClick();
        idle();
        // The Drive course list is pushed under GOOGLE_DRIVE_COURSE_CATEGORY.
        assertEquals("GOOGLE_DRIVE_COURSE_CATEGORY", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        RecyclerView courses = list(activity, R.id.layout);
        // Art is filtered out because its category is Arts.
        assertEquals(1, courses.getAdapter().getItemCount());
        courses.getChildAt(0).performClick();
        // Tapping a course opens the call-back dialog. The tries are empty, then five digits, then
        // ten.
        assertEquals("Your Request is successfully Submitted", callBack(activity.requestDialog, "", "98765", "9876543210"));
    }

    /**
     * Types each number into the phone field and submits. The first must be refused with the
     * empty-number message and the second with the 10-digit message, with the dialog still open
     * after both. The third must be accepted, which closes the dialog, and the final toast is
     * returned. Callers pass exactly three numbers: a fourth would index past said.
     */
    static String callBack(Dialog dialog, String... numbers) {
        String[] said = {"Please Enter your phone number to continue", "Please Enter 10 digit number"};
        for (int i = 0; i < numbers.length; i++) {
            ((android.widget.EditText) dialog.findViewById(R.id.phone)).setText(numbers[i]);
            dialog.findViewById(R.id.submit).performClick();
            // When i is 2, the check short-circuits, and the third try is judged only by the
            // dialog closing below.
            assertTrue(i == 2 || said[i].equals(ShadowToast.getTextOfLatestToast()) && dialog.isShowing());
        }
        assertFalse(dialog.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }


    /**
     * Taps confirm on the newest sheet and checks that it closed. Callers then look at what the
     * confirmation started.
     */
    static void confirm() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.confirm_button).performClick();
        idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void playersLeaveFullScreenBeforeTheForwardedTap() throws Exception {
        // On the Exo player, full screen hides the toolbar. Tapping the resolution label leaves
        // full screen first, restoring the toolbar and portrait orientation, then shows the
        // quality spinner.
        ExoActivity exo = launch(ExoActivity.class, app.ui.RecordsTest.play(server(), ExoActivity.class, Map.of("file_link", "http://127.0.0.1:18080/v.mp4")));
        View toolbar = exo.findViewById(R.id.toolbar);
        exo.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        exo.findViewById(R.id.resolution_textView).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, exo.getRequestedOrientation());
        assertEquals(View.VISIBLE, exo.findViewById(R.id.spinner).getVisibility());

        // Keeps the global config so it can be restored. The replacement turns on ZOOM_ENABLED,
        // which gives the streaming screen its zoom layout.
        ConfigurationModel saved = AppConfig.INSTANCE.getConfig(), config = new ConfigurationModel();
        config.basic = new ConfigurationModel.BasicConfig();
        config.basic.flags = new java.util.HashMap<>(Map.of("ZOOM_ENABLED", "1"));
        AppConfig.INSTANCE.setConfig(config);
        StreamingActivity streaming = launch(StreamingActivity.class, null);
        View zoom = streaming.findViewById(R.id.zoom_layout);
        // A scale of 2 set here lets the later check of 1 prove that leaving full screen resets
        // the zoom.
        zoom.setScaleX(2f);
        streaming.fullScreenButton.performClick();
        assertEquals(View.GONE, streaming.controlsLayout.getVisibility());
        // Tapping the header in full screen returns to portrait, shows the controls and hides the
        // header.
        streaming.binding.headerLayout.performClick();
        assertEquals(View.VISIBLE, streaming.controlsLayout.getVisibility());
        assertEquals(View.GONE, streaming.binding.headerLayout.getVisibility());
        assertTrue(streaming.isPortraitMode);
        assertEquals(1f, zoom.getScaleX(), 0f);
        AppConfig.INSTANCE.setConfig(saved);
        // The full-screen button shows the ic_fullscreen icon again after leaving full screen.
        assertEquals(R.drawable.ic_fullscreen, shadowOf(streaming.fullScreenButton.getDrawable()).getCreatedFromResId());
        assertTrue(((MaterialSpinner) streaming.findViewById(R.id.quality_spinner)).getPopupWindow().isShowing());

        // The web player's button toggles between sensor landscape and portrait, and isFullScreen
        // follows.
        WebViewPlayerActivityNew web = launch(WebViewPlayerActivityNew.class, app.ui.RecordsTest.play(server(), WebViewPlayerActivityNew.class,
                Map.of("title", "Lecture", "file_link", "http://127.0.0.1:18080/p.html", "download_link", "http://127.0.0.1:18080/d.mp4")));
        View button = web.findViewById(R.id.fullscreen_button);
        button.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, web.getRequestedOrientation());
        assertTrue(web.isFullScreen);
        button.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        assertFalse(web.isFullScreen);
    }

    @Test
    public void teacherCallBackNeedsTenDigits() throws Exception {
        TeacherDetailsActivity activity = teacher();
        activity.findViewById(R.id.request_call).performClick();
        // Eleven digits are refused just like too few, so exactly ten are needed.
        assertEquals("Your Request is successfully Submitted", callBack(activity.requestDialog, "", "12345678901", "1234567890"));
    }

    /**
     * Each item costs 200. isBookSelected set to 1 marks an item ordered with its book.
     */
    static Map<String, Object> cartItem(String id, String type, String name, int book) {
        return Map.of("itemId", id, "itemType", type, "itemName", name, "price", "200", "isBookSelected", book);
    }

    /**
     * Opens the cart from its home entry, waits for the items, buys, confirms the sheet and
     * returns the screen that starts next.
     */
    static Intent checkout() {
        NewCartActivity cart = launch(NewCartActivity.class, homeEntry(R.string.entry_cart));
        waitFor(() -> cart.cartItems != null);
        cart.findViewById(R.id.buy_button).performClick();
        confirm();
        return nextStarted(cart);
    }

    @Test
    public void cartWithABookGoesToItsOrderScreenElseItsOrderIsPaid() throws Exception {
        // One item with a book sends the whole cart to the book order screen, flagged fromCart.
        StubServer server = server().put("get/cart", List.of(cartItem("1", "Course", "Maths", 0), cartItem("2", "Course", "Law", 1)));
        Intent order = checkout();
        assertEquals(BookOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getBooleanExtra("fromCart", false));
        BookOrderDetailActivity books = launch(BookOrderDetailActivity.class, order);
        waitFor(() -> books.customOrder != null);
        // Names are joined with ", " and prices summed: 200 + 200 = 400.
        assertEquals("Maths, Law 400", books.customOrder.getItemName() + " " + books.customOrder.getPrice());
        server.put("get/cart", List.of(cartItem("1", "Course", "Maths", 0), cartItem("3", "Store", "Atlas", 0)));
        // A Store item without a book also leads to the order screen.
        assertEquals(BookOrderDetailActivity.class.getName(), checkout().getComponent().getClassName());

        // A Course plus TestSeries cart with no book goes straight to the payment form, carrying a
        // CustomOrderModel extra.
        server.put("get/cart", List.of(cartItem("1", "Course", "Maths", 0), cartItem("4", "TestSeries", "Mocks", 0)));
        Intent pay = checkout();
        assertEquals(PaymentFormActivity.class.getName(), pay.getComponent().getClassName());
        com.appx.core.model.CustomOrderModel model = (com.appx.core.model.CustomOrderModel) pay.getSerializableExtra("customOrder");
        assertEquals("Maths, Mocks 400", model.getItemName() + " " + model.getPrice());
        // The cart order posted at index 1 sends the item ids joined by a comma.
        assertEquals("1,4", server.get("post/cart_order").getAsJsonArray().get(1).getAsJsonObject().get("item_id").getAsString());
    }

    @Test
    public void sliderCourseLikeReachesTheServerAndBuyPays() throws Exception {
        StubServer server = server().put("get/course_by_id", List.of(Map.of("id", "7", "course_name", "Physics", "price", "400")));
        SliderCourseActivity activity = launch(SliderCourseActivity.class, new Intent().putExtra("id", "7"));
        waitFor(() -> activity.courseModel != null);
        activity.likeButton.performClick();
        // The like button is disabled once the like has been handled.
        waitFor(() -> !activity.likeButton.isEnabled());
        // The like post's exact JSON, including key order, is compared.
        assertEquals("{\"course_id\":\"7\",\"like\":\"1\",\"id\":\"1\"}", server.get("post/course_like").getAsJsonArray().get(0).toString());
        activity.findViewById(R.id.buy_button).performClick();
        // Buy on this screen passes through a confirm sheet before the payment sheet, which shows
        // the course name.
        confirm();
        assertEquals("Physics", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void testAndOmrSheetSubmitAfterTheConfirmation() throws Exception {
        TestTitleModel title = new TestTitleModel();
        title.id = "q1";
        title.title = "Quiz";
        // The selected title must be set before launch. The result text then uses its title,
        // "Quiz".
        new TestSeriesViewModel(Appx.instance).setSelectedTestTitle(title);
        TestActivity test = launch(TestActivity.class, new Intent().putExtra("isQuizTestSeries", true));
        test.findViewById(R.id.submit_button).performClick();
        confirm();
        assertEquals("Quiz submitted", test.resultText.getText().toString());

        StubServer server = server();
        // Opens the OMR sheet for the given PDF link through TestSeriesScreensTest.sheet.
        TestOmrMainActivity omr = app.course.ui.TestSeriesScreensTest.sheet("http://127.0.0.1:18080/omr.pdf");
        omr.findViewById(R.id.submit_button).performClick();
        confirm();
        waitFor(omr::isFinishing);
        assertEquals("Test submitted", ShadowToast.getTextOfLatestToast());
        // The submission posts the sheet's test_id, omr1.
        assertEquals("omr1", server.get("post/omr_submit").getAsJsonArray().get(0).getAsJsonObject().get("test_id").getAsString());
    }

    @Test
    public void feedShareSendsTheHeaderTitleAndDescription() throws Exception {
        // The description has HTML tags and surrounding spaces, so the test can check how they are
        // cleaned.
        server().put("get/feed", List.of(Map.of("id", "1", "itemType", "1", "title", "Results out", "description", " <b>Rank</b> list ")));
        FeedFragment feed = show(new FeedFragment());
        waitFor(() -> feed.adapter.getItemCount() == 1);
        RecyclerView list = feed.requireView().findViewById(R.id.feedRecycler);
        idle();
        list.getChildAt(0).findViewById(R.id.share).performClick();
        // Share starts a chooser, and the send intent is inside it as EXTRA_INTENT.
        Intent send = nextStarted(feed.requireActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is the header line, then the title with a trailing space, a blank line, and the
        // description with its tags and outer spaces removed: " <b>Rank</b> list " becomes "Rank
        // list".
        assertEquals("Feed from Coaching Classes\nResults out \n\nRank list\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
