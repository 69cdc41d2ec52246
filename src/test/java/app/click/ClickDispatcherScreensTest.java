package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.Appx;
import com.appx.core.activity.*;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.TestOmrViewModel;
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
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherScreensTest {

    static void confirm() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.confirm_button).performClick();
        idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void playersLeaveFullScreenBeforeTheForwardedTap() {
        ExoActivity exo = launch(ExoActivity.class, new Intent().putExtra("url", "http://127.0.0.1:18080/v.mp4"));
        View toolbar = exo.findViewById(R.id.toolbar);
        exo.findViewById(R.id.fullscreen_button).performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        exo.findViewById(R.id.resolution_textView).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, exo.getRequestedOrientation());
        assertEquals(View.VISIBLE, exo.findViewById(R.id.spinner).getVisibility());

        StreamingActivity streaming = launch(StreamingActivity.class, null);
        streaming.fullScreenButton.performClick();
        assertEquals(View.GONE, streaming.controlsLayout.getVisibility());
        streaming.binding.headerLayout.performClick();
        assertEquals(View.VISIBLE, streaming.controlsLayout.getVisibility());
        assertEquals(View.GONE, streaming.binding.headerLayout.getVisibility());
        assertTrue(streaming.isPortraitMode);
        assertEquals(R.drawable.ic_fullscreen, shadowOf(streaming.fullScreenButton.getDrawable()).getCreatedFromResId());
        assertTrue(((MaterialSpinner) streaming.findViewById(R.id.quality_spinner)).getPopupWindow().isShowing());

        WebViewPlayerActivityNew web = launch(WebViewPlayerActivityNew.class, new Intent().putExtra("title", "Lecture"));
        View button = web.findViewById(R.id.fullscreen_button);
        button.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, web.getRequestedOrientation());
        assertTrue(web.isFullScreen);
        button.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, web.getRequestedOrientation());
        assertFalse(web.isFullScreen);
    }

    @Test
    public void teacherCallBackNeedsTenDigits() {
        TeacherDetailsActivity activity = launch(TeacherDetailsActivity.class, new Intent().putExtra("name", "Mr. Rao"));
        activity.findViewById(R.id.request_call).performClick();
        assertEquals("Your Request is successfully Submitted", ClickDispatcherCoursesTest.callBack(activity.requestDialog, "", "12345678901", "1234567890"));
    }

    static Map<String, Object> cartItem(String id, String type, String name, int book) {
        return Map.of("itemId", id, "itemType", type, "itemName", name, "price", "200", "isBookSelected", book);
    }

    static Intent checkout() {
        NewCartActivity cart = launch(NewCartActivity.class, null);
        waitFor(() -> cart.cartItems != null);
        cart.findViewById(R.id.buy_button).performClick();
        confirm();
        return nextStarted(cart);
    }

    @Test
    public void cartWithABookGoesToItsOrderScreenElseItsOrderIsPaid() throws Exception {
        StubServer server = server().put("get/cart", List.of(cartItem("1", "Course", "Maths", 0), cartItem("2", "Course", "Law", 1)));
        Intent order = checkout();
        assertEquals(BookOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getBooleanExtra("fromCart", false));
        server.put("get/cart", List.of(cartItem("1", "Course", "Maths", 0), cartItem("3", "Store", "Atlas", 0)));
        assertEquals(BookOrderDetailActivity.class.getName(), checkout().getComponent().getClassName());

        server.put("get/cart", List.of(cartItem("1", "Course", "Maths", 0), cartItem("4", "TestSeries", "Mocks", 0)));
        Intent pay = checkout();
        assertEquals(PaymentFormActivity.class.getName(), pay.getComponent().getClassName());
        com.appx.core.model.CustomOrderModel model = (com.appx.core.model.CustomOrderModel) pay.getSerializableExtra("customOrder");
        assertEquals("Maths, Mocks 400", model.getItemName() + " " + model.getPrice());
        assertEquals("1,4", server.get("post/cart_order").getAsJsonArray().get(0).getAsJsonObject().get("item_id").getAsString());
    }

    @Test
    public void sliderCourseLikeReachesTheServerAndBuyPays() throws Exception {
        StubServer server = server().put("get/course_by_id", List.of(Map.of("id", "7", "course_name", "Physics", "price", "400")));
        SliderCourseActivity activity = launch(SliderCourseActivity.class, new Intent().putExtra("id", "7"));
        waitFor(() -> activity.courseModel != null);
        activity.likeButton.performClick();
        waitFor(() -> !activity.likeButton.isEnabled());
        assertEquals("{\"course_id\":\"7\",\"like\":\"1\",\"id\":\"1\"}", server.get("post/course_like").getAsJsonArray().get(0).toString());
        activity.findViewById(R.id.buy_button).performClick();
        confirm();
        assertEquals("Physics", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void testAndOmrSheetSubmitAfterTheConfirmation() throws Exception {
        TestTitleModel title = new TestTitleModel();
        title.id = "q1";
        title.title = "Quiz";
        new TestSeriesViewModel(Appx.instance).setSelectedTestTitle(title);
        TestActivity test = launch(TestActivity.class, new Intent().putExtra("isQuizTestSeries", true));
        test.findViewById(R.id.submit_button).performClick();
        confirm();
        assertEquals("Quiz submitted", test.resultText.getText().toString());

        StubServer server = server();
        TestPdfModel pdf = new TestPdfModel();
        pdf.id = "omr1";
        new TestOmrViewModel(Appx.instance).setSelectedTestPdfModel(pdf);
        TestOmrMainActivity omr = launch(TestOmrMainActivity.class, new Intent().putExtra("url", "http://127.0.0.1:18080/omr.pdf"));
        omr.findViewById(R.id.submit_button).performClick();
        confirm();
        waitFor(omr::isFinishing);
        assertEquals("Test submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("omr1", server.get("post/omr_submit").getAsJsonArray().get(0).getAsJsonObject().get("test_id").getAsString());
    }

    @Test
    public void feedShareSendsTheHeaderTitleAndDescription() throws Exception {
        server().put("get/feed", List.of(Map.of("id", "1", "itemType", "1", "title", "Results out", "description", " <b>Rank</b> list ")));
        FeedFragment feed = show(new FeedFragment());
        waitFor(() -> feed.adapter.getItemCount() == 1);
        RecyclerView list = feed.requireView().findViewById(R.id.feedRecycler);
        idle();
        list.getChildAt(0).findViewById(R.id.share).performClick();
        Intent send = nextStarted(feed.requireActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Feed from VK Gupta\nResults out \n\nRank list\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
