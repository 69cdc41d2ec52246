/*
 * Robolectric tests drive the subscription folder course list from app launch through card taps,
 * the plan, upsell and payment sheets, coupon checks, the study material and test pass choices,
 * topic subscriptions, and the contents tabs with doubt uploads. Each test sets flags with
 * config() and puts canned responses on the stub server. It then opens the list with open(), which
 * launches home and waits for the rows. Finally it taps views and checks the started intents, the
 * latest dialog, toasts, prefs and the bodies the server recorded. The paid flag for course "5" is
 * reset before every test, so each test picks its own payment outcome.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.appx.core.activity.*;
import com.appx.core.model.ConfigurationModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vkgupta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.helpers.AppUtils;
import app.payment.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionFolderCoursesFragmentTest {
    /**
     * Activity behind the latest open(); each reopen replaces it, so later assertions look at the
     * newest launch.
     */
    MainActivity main;

    @Before
    public void reset() {
        // Installs a configuration with no flags, so flags from an earlier test never reach this
        // one.
        config();
        // BillingClient keeps its paid state statically, so course "5" is marked unpaid again
        // here; tests that set it paid would otherwise leak a completed payment into the next
        // test.
        BillingClient.setPaid("5", false);
    }

    /**
     * Replaces the global configuration rather than adding to it, so each call drops earlier
     * flags. For example, config("PURCHASE_DISABLED") after config("SUBSCRIPTION_NEW_UI",
     * "PURCHASE_PROMPT") leaves only PURCHASE_DISABLED set to "1". A call in mid-test affects only
     * the next launch.
     */
    static void config(String... flags) {
        ConfigurationModel c = new ConfigurationModel();
        c.basic = new ConfigurationModel.BasicConfig();
        c.basic.flags = new HashMap<>();
        for (String f : flags) {
            c.basic.flags.put(f, "1");
        }
        AppConfig.INSTANCE.setConfig(c);
    }

    /**
     * Builds a course row with price "500" and is_paid "0" by default. more is read as key/value
     * pairs, and later pairs override defaults, so course("2", "Physics", "is_paid", "1") is a
     * paid course. An odd-length more runs past the array on the last key.
     */
    static Map<String, Object> course(String id, String name, Object... more) {
        // Map.of is immutable and rejects null values, so the defaults are copied into a HashMap
        // that can take the extra pairs.
        Map<String, Object> m = new HashMap<>(Map.of("id", id, "course_name", name, "price", "500", "is_paid", "0"));
        for (int i = 0; i < more.length; i += 2) {
            m.put((String) more[i], more[i + 1]);
        }
        return m;
    }

    /** The course list from the launcher: the server's configuration (config()'s flags) opens its first tab, folder_subscriptions. */
    static SubscriptionFolderCoursesFragment courses(stubs.StubServer server, Object... courses) {
        // Makes the launched home put this fragment in R.id.content as its first tab.
        AppConfig.INSTANCE.getConfig().basic.BOTTOM_NAVIGATION = "folder_subscriptions";
        // The same configuration object is served at get/config, so a launch that reloads it from
        // the server still sees this tab and the flags.
        server.put("get/subscription_courses", List.of(courses)).put("get/config", AppConfig.INSTANCE.getConfig());
        MainActivity main = home();
        AppConfig.INSTANCE.getConfig().basic.BOTTOM_NAVIGATION = null; // the flags stay, the next launch has the default tabs
        // The cast fails if the content slot holds any other fragment, for instance when the
        // navigation setting did not take effect.
        return (SubscriptionFolderCoursesFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Each call launches a fresh home. It waits until the no-data layout is visible for an empty
     * list, or until there is one attached row per course. getChildCount counts only laid-out
     * children, so this expects every row to fit on screen.
     */
    private RecyclerView open(Object... courses) throws Exception {
        SubscriptionFolderCoursesFragment f = courses(server(), courses);
        main = (MainActivity) f.requireActivity();
        RecyclerView list = f.requireView().findViewById(R.id.courses);
        waitFor(() -> courses.length == 0 ? f.requireView().findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE
                : list.getChildCount() == courses.length);
        return list;
    }

    /**
     * Idles after the click so dialogs and activity starts posted by the handler exist before the
     * caller asserts.
     */
    private static void tap(View card, int id) {
        card.findViewById(id).performClick();
        idle();
    }

    /**
     * Each step of the purchase chain shows a new dialog, so callers fetch it again after every
     * tap instead of keeping an old reference.
     */
    private static Dialog sheet() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheServersCoursesOrNoData() throws Exception {
        // Course 1 keeps the default is_paid "0" and shows Buy; course 2 is paid, so its Buy
        // button is gone.
        RecyclerView list = open(course("1", "Maths"), course("2", "Physics", "is_paid", "1"));
        assertEquals("Physics", ((TextView) list.getChildAt(1).findViewById(R.id.course_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.buy_course).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.buy_course).getVisibility());

        // Reopening with no courses shows the no-data message and hides the list.
        open();
        assertEquals("No Data", ((TextView) main.findViewById(R.id.no_data_text)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.courses).getVisibility());
    }

    @Test
    public void cardTapsOpenContentsExploreAadhaarOrPrompt() throws Exception {
        View card = open(course("1", "Maths")).getChildAt(0);
        // With no flags, View opens the tab contents and stores the selected course in prefs. The
        // prefs dump is only the failure message.
        tap(card, R.id.view_course);
        assertEquals(FolderCourseTabContentsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(AppUtils.getPrefs(main).getAll().toString(), AppUtils.getPrefs(main).getString("SELECTED_FOLDER_COURSE", "").contains("Maths"));

        // In FREE_ACCESS_MODE, a course with is_aadhar_mandatory "1" is routed to the Aadhaar
        // screen with the course attached.
        config("FREE_ACCESS_MODE");
        card = open(course("1", "Maths", "is_aadhar_mandatory", "1"), course("2", "Bio", "folder_wise_course", "1")).getChildAt(0);
        tap(card, R.id.view_course);
        Intent aadhaar = nextStarted(main);
        assertEquals(AadhaarActivity.class.getName(), aadhaar.getComponent().getClassName());
        assertNotNull(aadhaar.getSerializableExtra("courseModel"));
        // A tap on the card body starts nothing for this course, while the folder_wise_course card
        // opens its contents.
        card.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        ((RecyclerView) main.findViewById(R.id.courses)).getChildAt(1).performClick();
        assertEquals(FolderCourseTabContentsActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // SUBSCRIPTION_NEW_UI sends card taps to the explore screen, and PURCHASE_PROMPT makes Buy
        // show a sheet titled with the course name.
        config("SUBSCRIPTION_NEW_UI", "PURCHASE_PROMPT");
        card = open(course("1", "Maths")).getChildAt(0);
        card.performClick();
        assertEquals(FolderCourseExploreActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(card, R.id.buy_course);
        assertTrue(shadowOf(sheet()).getTitle().toString().contains("Maths"));

        // With only PURCHASE_DISABLED, Buy shows a toast and no sheet.
        config("PURCHASE_DISABLED");
        tap(open(course("1", "Maths")).getChildAt(0), R.id.buy_course);
        assertEquals("This option isn't available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exploreOpensTheSelectedCoursesDetail() throws Exception {
        config("SUBSCRIPTION_NEW_UI");
        View card = open(course("7", "Maths")).getChildAt(0);
        // The response lists course 8 before course 7, so the explore screen has to select the
        // tapped course by id rather than take the first row.
        server().put("get/course_by_id", List.of(course("8", "Bio"), course("7", "Maths")));
        card.performClick();
        FolderCourseExploreActivity a = launch(FolderCourseExploreActivity.class, nextStarted(main));
        // The detail loads after launch, so the title is checked only once courseModel is set.
        waitFor(() -> a.courseModel != null);
        assertEquals("Maths", ((TextView) a.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void planThenUpSellTotalThenPaymentAnsweredUnpaidOrPaid() throws Exception {
        // Course 5 has one pricing plan and two upsell items, so Buy leads through the plan,
        // upsell and payment sheets in turn.
        View card = open(course("5", "Maths",
                "pricing_plans", List.of(Map.of("id", "p1", "price", "500", "validity", "6", "mrp", "900")),
                "upsell", List.of(Map.of("id", "u1", "title", "Notes", "discount_price", "100"),
                        Map.of("id", "u2", "title", "Kit", "discount_price", "50")))).getChildAt(0);
        tap(card, R.id.buy_course);
        Dialog plans = sheet();
        RecyclerView planList = plans.findViewById(R.id.pricing_plan_recycler);
        View plan = planList.getChildAt(0);
        assertEquals("₹ 500", ((TextView) plan.findViewById(R.id.price)).getText().toString());
        // The plan's validity "6" is shown as months.
        assertEquals("for 6 months", ((TextView) plan.findViewById(R.id.validity)).getText().toString());
        plan.performClick();
        idle();
        // Picking a plan closes the plan sheet and stores the plan id in prefs for the later
        // steps.
        assertFalse(plans.isShowing());
        assertEquals("p1", AppUtils.getPrefs(main).getString("COURSE_SELECTED_PRICE_PLAN_ID", ""));

        Dialog upSell = sheet();
        // The upsell total starts at the chosen plan's price of 500.
        assertEquals("Total Price : ₹ 500", text(upSell, R.id.total_price_text));
        RecyclerView items = upSell.findViewById(R.id.recycler_view);
        ((CheckBox) items.getChildAt(0)).performClick();
        ((CheckBox) items.getChildAt(1)).performClick();
        // Checking both items adds their discount prices: 500 + 100 + 50 = 650. Unchecking Kit
        // then gives 600.
        assertEquals("Total Price : ₹ 650", text(upSell, R.id.total_price_text));
        ((CheckBox) items.getChildAt(1)).performClick();
        assertEquals("Total Price : ₹ 600", text(upSell, R.id.total_price_text));
        upSell.findViewById(R.id.buy_button).performClick();
        idle();
        // Only the items still checked are saved, as a JSON map from item id to discount price.
        assertEquals("{\"u1\":\"100\"}", AppUtils.getPrefs(main).getString("COURSE_UPSELL_ITEMS", ""));

        Dialog pay = sheet();
        assertEquals("Maths", text(pay, R.id.item_name));
        // The payment sheet shows the plan price of 500, not the 600 upsell total.
        assertEquals("₹ 500", text(pay, R.id.amount_text));
        pay.findViewById(R.id.pay_button).performClick();
        idle();
        // While BillingClient reports course 5 unpaid, paying ends with a toast and no purchase is
        // posted.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        stubs.StubServer srv = server();
        assertNull(srv.get("post/purchase"));

        // The second round marks the course paid and repeats plan, upsell and pay with no items
        // checked.
        BillingClient.setPaid("5", true);
        tap(card, R.id.buy_course);
        sheet().findViewById(R.id.pricing_plan_recycler);
        ((RecyclerView) sheet().findViewById(R.id.pricing_plan_recycler)).getChildAt(0).performClick();
        idle();
        sheet().findViewById(R.id.total_price_text).performClick(); // the total passes its tap to Buy (SwitchClickListener 17)
        idle();
        sheet().findViewById(R.id.pay_button).performClick();
        waitFor(() -> "Payment successful".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded purchase is the first element of the posted array and carries the course
        // id, the plan id and the plan price.
        JsonObject posted = srv.get("post/purchase").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("5", posted.get("item_id").getAsString());
        assertEquals("p1", posted.get("price_plan_id").getAsString());
        assertEquals("500", posted.get("price").getAsString());
    }

    @Test
    public void discountCodesAreCheckedByTheServer() throws Exception {
        // Buy on a course with no plans or material goes straight to the payment sheet.
        tap(open(course("5", "Maths")).getChildAt(0), R.id.buy_course);
        // Only SAVE50 is known to the discount check, for item 5 at price 450; any other code
        // counts as invalid.
        stubs.StubServer srv = server().put("get/check_discount", List.of(Map.of("coupon_code", "SAVE50", "item_type", "10", "item_id", "5", "price", "450")));
        srv.put("get/featured_discounts", List.of(Map.of("coupon_code", "SAVE50", "item_id", "5")));
        Dialog pay = sheet();
        pay.findViewById(R.id.apply_coupon_button).performClick();
        // An empty input is rejected with a toast before any request is made.
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.coupon_input)).setText("WRONG");
        pay.findViewById(R.id.apply_coupon_button).performClick();
        waitFor(() -> text(pay, R.id.coupon_text).equals("This coupon code is not valid"));
        // A rejected code leaves the amount at the course price.
        assertEquals("₹ 500", text(pay, R.id.amount_text));
        ((EditText) pay.findViewById(R.id.coupon_input)).setText("SAVE50");
        pay.findViewById(R.id.apply_coupon_button).performClick();
        waitFor(() -> text(pay, R.id.coupon_text).equals("Coupon SAVE50 applied"));
        // An accepted code replaces the amount with the server's price.
        assertEquals("₹ 450", text(pay, R.id.amount_text));

        BillingClient.setPaid("5", true);
        pay.findViewById(R.id.pay_button).performClick();
        waitFor(() -> srv.get("post/purchase") != null);
        JsonObject posted = srv.get("post/purchase").getAsJsonArray().get(0).getAsJsonObject();
        // The purchase carries the discounted price together with the applied code.
        assertEquals("450", posted.get("price").getAsString());
        assertEquals("SAVE50", posted.get("coupon_code").getAsString());
    }

    @Test
    public void studyMaterialSheetAndTestPassChoiceLeadToThePayment() throws Exception {
        // The material's discount price is below its price, so the sheet shows both.
        Map<String, String> book = Map.of("title", "Book", "price", "300", "discount_price", "200");
        RecyclerView list = open(course("5", "Maths", "study_material", book),
                course("6", "Bio", "study_material", book, "study_material_compulsory", "1", "test_pass_compulsory", "1"));
        tap(list.getChildAt(0), R.id.buy_course);
        Dialog material = sheet();
        assertEquals("Book", text(material, R.id.title_text));
        assertEquals("200", text(material, R.id.discount_price_text));
        TextView price = material.findViewById(R.id.price_text);
        // The full material price is drawn struck through next to the discount price.
        assertTrue((price.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The secondary button closes the material sheet and pays for the course alone, which is
        // payment mode 0.
        material.findViewById(R.id.secondary_button).performClick();
        idle();
        assertFalse(material.isShowing());
        assertEquals("Maths", text(sheet(), R.id.item_name));
        SubscriptionFolderCoursesFragment f = (SubscriptionFolderCoursesFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(0, f.getPaymentMode());
        tap(list.getChildAt(0), R.id.buy_course);
        // The primary button pays with the material included, which switches the fragment to
        // payment mode 1.
        sheet().findViewById(R.id.primary_button).performClick();
        idle();
        assertEquals(1, f.getPaymentMode());
        assertEquals("Maths", text(sheet(), R.id.item_name));

        tap(list.getChildAt(1), R.id.buy_course);
        // For Bio, Pay first opens the test pass choice; the without option is hidden because the
        // test pass is compulsory.
        sheet().findViewById(R.id.pay_button).performClick();
        idle();
        Dialog choice = sheet();
        assertEquals(View.GONE, choice.findViewById(R.id.without_test_pass).getVisibility());
        BillingClient.setPaid("6", true);
        stubs.StubServer srv = server();
        choice.findViewById(R.id.with_test_pass).performClick();
        waitFor(() -> srv.get("post/purchase") != null);
        // Choosing the test pass marks the purchase with test_pass "1".
        assertEquals("1", srv.get("post/purchase").getAsJsonArray().get(0).getAsJsonObject().get("test_pass").getAsString());
    }

    @Test
    public void purchasedCoursesKeepTheTopicListsInStep() throws Exception {
        // Only the paid course produces topics: a slug topic and a room topic built from its
        // course_slug and id. Unpaid Bio adds none.
        open(course("7", "Maths", "is_paid", "1", "course_slug", "math"), course("8", "Bio", "course_slug", "bio"));
        app.payment.SubscriptionManager topics = new app.payment.SubscriptionManager(main);
        assertEquals(List.of("com.sampleapp-math", "com.sampleapp-math-room_7"), topics.getFirebaseSlugs());
        // After the list loads, the subscribed topics match the expected ones.
        assertEquals(topics.getFirebaseSlugs(), topics.getSubscribedFirebaseSlugs());

        open(course("8", "Bio", "is_paid", "1", "course_slug", "bio"));
        // A reload where only Bio is paid replaces the Maths topics rather than adding to them.
        assertEquals(List.of("com.sampleapp-bio", "com.sampleapp-bio-room_8"), topics.getFirebaseSlugs());
        open();
        // An empty course list leaves no subscribed topics.
        assertEquals(List.of(), topics.getSubscribedFirebaseSlugs());
    }

    @Test
    public void openContentsShowsTheCoursesClassesRecordingsTestsFolderAndDoubtsInTabs() throws Exception {
        View card = open(course("7", "Maths", "is_paid", "1")).getChildAt(0);
        // Every stubbed list also has a row for course 8, so each tab must filter by the opened
        // course 7.
        stubs.StubServer srv = server().put("get/live_upcoming_course_class", List.of(Map.of("courseid", "7", "title", "Algebra", "live_status", "1"), Map.of("courseid", "8", "title", "Other")))
                .put("get/folder_contents", List.of(Map.of("courseid", "7", "title", "Folder 1"), Map.of("courseid", "8", "title", "Other")))
                .put("course/doubts", List.of(Map.of("id", "1", "course_id", "7", "doubt", "Why?"), Map.of("id", "2", "course_id", "8", "doubt", "Other")));
        tap(card, R.id.view_course);
        FolderCourseTabContentsActivity a = launch(FolderCourseTabContentsActivity.class, nextStarted(main));
        RecyclerView live = a.findViewById(R.id.recycler_view);
        // The first tab lists only course 7's live class.
        waitFor(() -> live.getChildCount() == 1);
        assertEquals("Algebra", ((TextView) live.getChildAt(0).findViewById(R.id.youtubeliveTitle)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        // Tab 1 starts another screen with the course id instead of filling a list.
        assertEquals("7", nextStarted(a).getStringExtra("courseId")); // the recordings (RecordsTest)
        tabs.getTabAt(3).select();
        Intent folder = nextStarted(a);
        // The folder tab passes isPurchased as a boolean; the doubts tab below passes it as the
        // string "1".
        assertTrue(folder.getBooleanExtra("isPurchased", false));
        RecyclerView records = launch(FolderCoursesContentsActivity.class, folder).findViewById(R.id.recycler_view);
        // The folder list keeps only course 7's folder.
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        tabs.getTabAt(4).select();
        Intent doubts = nextStarted(a);
        assertEquals("1", doubts.getStringExtra("isPurchased"));
        DoubtsActivity d = launch(DoubtsActivity.class, doubts);
        RecyclerView doubtList = d.findViewById(R.id.doubts_list);
        // The doubt list shows only course 7's doubt.
        waitFor(() -> doubtList.getAdapter().getItemCount() == 1);
        // a gallery image and an audio go to the server as the course's doubts
        shadowOf(d).getNextStartedActivityForResult();
        // Permissions are granted up front so the picker opens without a permission prompt.
        shadowOf(d.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        // Content URIs under the files authority resolve through the provider from
        // AudioUploadFragmentTest, with these streams behind them.
        Robolectric.setupContentProvider(AudioUploadFragmentTest.Files.class, "files");
        shadowOf(d.getContentResolver()).registerInputStream(Uri.parse("content://files/1"), new ByteArrayInputStream(new byte[] {1, 2}));
        shadowOf(d.getContentResolver()).registerInputStream(Uri.parse("content://files/4096"), new ByteArrayInputStream(new byte[] {3}));
        d.findViewById(R.id.upload_image).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        pick(d, "content://files/1");
        // The upload is posted to the same doubts endpoint, growing its recorded list from two to
        // three.
        waitFor(() -> srv.get("course/doubts").getAsJsonArray().size() == 3);
        // The third recorded doubt carries course 7 and the picked image's bytes as encoded text.
        assertEquals("7 AQI=", text(srv.get("course/doubts").getAsJsonArray().get(2), "course_id", "image"));
        d.findViewById(R.id.submit_button).performClick();
        pick(d, "content://files/4096");
        ((TextView) d.findViewById(R.id.name_field)).setText("GST");
        d.findViewById(R.id.upload_audio).performClick();
        waitFor(() -> srv.get("course/doubt_audio") != null);
        // The audio post carries the course id, the title and the audio bytes as encoded text.
        assertEquals("7 GST Aw==", text(srv.get("course/doubt_audio").getAsJsonArray().get(0), "course_id", "title", "audio"));
        assertEquals("Doubt posted", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Answers the activity's latest startActivityForResult with RESULT_OK and the given URI, then
     * idles. This fails if no request is pending.
     */
    private static void pick(Activity a, String uri) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        idle();
    }

    /**
     * Joins the string values of the given fields with single spaces, in order; for example,
     * course_id and title give "7 GST". A missing field fails with a null pointer.
     */
    private static String text(JsonElement sent, String... fields) {
        StringBuilder out = new StringBuilder();
        for (String f : fields) {
            out.append(out.length() > 0 ? " " : "").append(sent.getAsJsonObject().get(f).getAsString());
        }
        return out.toString();
    }
}
