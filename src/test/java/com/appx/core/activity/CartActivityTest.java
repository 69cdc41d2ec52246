package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.appx.core.model.CourseModel;
import com.google.gson.JsonObject;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    private static Dialog checkout(String price) {
        CourseModel course = new CourseModel();
        course.id = "cart1";
        course.course_name = "Physics";
        course.price = price;
        CartActivity cart = launch(CartActivity.class, new Intent().putExtra("courseModel", course)
                .putExtra("upSellItems", new HashMap<>(Map.of("u1", "100"))));
        cart.findViewById(R.id.checkout_button).performClick();
        idle();
        assertEquals("{\"u1\":\"100\"}", cart.sharedPreferences.getString("COURSE_UPSELL_ITEMS", ""));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void emiCourseSheetTotalsTheUpSellRefusesAnEmptyCodeAndPaysInEmiAnsweredUnpaid() throws Exception {
        server();
        Dialog sheet = checkout("EMI - 1200");
        assertEquals("Physics", text(sheet, R.id.item_name));
        assertEquals("₹ 1300", text(sheet, R.id.amount_text));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.emi_option).getVisibility());
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.emi_option).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeAcceptedByTheServerIsThePricePaid() throws Exception {
        stubs.StubServer srv = server().put("get/check_discount",
                List.of(Map.of("coupon_code", "SAVE", "item_type", "1", "item_id", "cart1", "price", "450")));
        Dialog sheet = checkout("500");
        assertEquals(View.GONE, sheet.findViewById(R.id.emi_option).getVisibility());
        ((EditText) sheet.findViewById(R.id.coupon_input)).setText("SAVE");
        sheet.findViewById(R.id.apply_coupon_button).performClick();
        waitFor(() -> text(sheet, R.id.amount_text).equals("₹ 450"));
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
