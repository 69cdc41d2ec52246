/*
 * Drives the cart flow end to end. A course row on the home tab opens its details, and the up-sell
 * choice leads to CartActivity. Its checkout button then opens the payment sheet, which is
 * returned as the latest dialog. The first checkout overload stubs the course list and stores the
 * home screen in main. The second overload reuses that screen to check another row without
 * relaunching. Tests read the sheet's text and press its buttons, with the stub server answering
 * coupon and purchase calls.
 */
package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.click.ClickDispatcherTest;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    /**
     * Set by the first checkout overload and reused by the first test to open row 1 on the same
     * home screen after its first sheet closes.
     */
    static MainActivity main;

    /** The home tab's course row: its details' up-sell (ticked or not) proceeds to the cart, whose checkout opens the sheet. */
    private static Dialog checkout(stubs.StubServer server, String price, boolean tick) {
        server.put("get/courses", List.of(ClickDispatcherTest.course("cart1", "Physics", "price", price), ClickDispatcherTest.course("cart2", "Law", "price", "EMI - 2400")));
        return checkout(main = home(), 0, tick);
    }

    private static Dialog checkout(MainActivity main, int row, boolean tick) {
        androidx.recyclerview.widget.RecyclerView list = ClickDispatcherTest.list(main, R.id.recycler_view);
        // Scrolling and then idling lets the list bind the row first; otherwise
        // findViewHolderForAdapterPosition can return null for a row not yet laid out.
        list.scrollToPosition(row);
        idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ClickDispatcherTest.upSell(main, tick);
        assertEquals(View.VISIBLE, main.bottomNavigationView.getVisibility());
        CartActivity cart = launch(CartActivity.class, nextStarted(main));
        cart.findViewById(R.id.checkout_button).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void emiCourseSheetTotalsTheUpSellRefusesAnEmptyCodeAndPaysInEmiAnsweredUnpaid() throws Exception {
        Dialog sheet = checkout(server(), "EMI - 1200", true);
        assertEquals("Physics", text(sheet, R.id.item_name));
        // A ticked up-sell adds 100 to the course price in both tests: EMI - 1200 gives ₹ 1300
        // here, and 500 gives ₹ 600 below.
        assertEquals("₹ 1300", text(sheet, R.id.amount_text));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.emi_option).getVisibility());
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.emi_option).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        // Row 1, checked without the up-sell, shows only its own price: EMI - 2400 becomes ₹ 2400.
        assertEquals("₹ 2400", text(checkout(main, 1, false), R.id.amount_text));
    }

    @Test
    public void codeAcceptedByTheServerIsThePricePaid() throws Exception {
        stubs.StubServer srv = server().put("get/check_discount",
                List.of(Map.of("coupon_code", "SAVE", "item_type", "1", "item_id", "cart1", "price", "450")));
        Dialog sheet = checkout(srv, "500", true);
        assertEquals("₹ 600", text(sheet, R.id.amount_text));
        assertEquals(View.GONE, sheet.findViewById(R.id.emi_option).getVisibility());
        ((EditText) sheet.findViewById(R.id.coupon_input)).setText("SAVE");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        // The server's coupon price replaces the whole total, up-sell included, so 600 drops to
        // 450, not 450 plus 100.
        waitFor(() -> text(sheet, R.id.amount_text).equals("₹ 450"));
        // Marks the course as paid only for this click; the finally resets it so later tests get
        // the unpaid answer.
        BillingClient.setPaid("cart1", true);
        try {
            sheet.findViewById(R.id.pay_button).performClick();
            waitFor(() -> srv.get("post/purchase") != null);
        } finally {
            BillingClient.setPaid("cart1", false);
        }
        JsonObject posted = srv.get("post/purchase").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("450", posted.get("price").getAsString());
        assertEquals("SAVE", posted.get("coupon_code").getAsString());
    }
}
