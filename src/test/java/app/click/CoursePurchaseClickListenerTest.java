/*
 * Checks the two buy choices on the demo slider screen for an unpaid course with a study-material
 * book. Buying with the book fills the purchase form with the course price plus the book price,
 * and its pay button opens the payment sheet. Buying the course only goes straight to the payment
 * sheet at the course price alone.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CoursePurchaseClickListenerTest {

    @Test
    public void buyWithBookOpensThePurchaseFormAndBuyAloneThePaymentSheet() throws Exception {
        FitAppSliderCourseActivity activity = ClickDispatcherTest.demo(server().put("get/course_by_id", List.of(Map.of("id", "7", "course_name",
                "Physics", "price", "400", "mrp", "500", "is_paid", "0", "study_material", Map.of("title", "Book", "discount_price", "100")))));
        activity.buyButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_with_book).performClick();
        idle();
        // Choosing the book sets isBookSelected to 1 and the amount to 400 + 100 = 500.
        assertEquals(1, activity.isBookSelected);
        assertEquals("₹ 500", ((TextView) activity.findViewById(R.id.amount)).getText().toString());
        activity.findViewById(R.id.pay_button).performClick();
        idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("Physics", ((TextView) pay.findViewById(R.id.item_name)).getText().toString());
        assertEquals("₹ 500", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
        pay.findViewById(R.id.pay_button).performClick();
        idle();
        // The stubbed payment does not complete, so the screen toasts that.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());

        activity.buyButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_course_only).performClick();
        idle();
        // Choosing the course only sets purchaseOption to 0, and the payment sheet shows the
        // course price, 400.
        assertEquals(0, activity.purchaseOption);
        assertEquals("₹ 400", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.amount_text)).getText().toString());
    }
}
