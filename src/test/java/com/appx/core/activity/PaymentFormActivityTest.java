/*
 * Runs the custom-order payment path. The home screen opens PaymentFormActivity for an order, and
 * fill waits for the stubbed states, types an address and presses continue. A valid form opens the
 * payment sheet, which is read back as the latest dialog. fill is public and generic so other form
 * subclasses can reuse the same input steps. The tests cover a rejected phone number, the address
 * shown on the sheet, the coupon row, and the EMI option, which shows only for prices with the EMI
 * prefix.
 */
package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.appx.core.model.CustomOrderModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentFormActivityTest {

    /** The home screen opens the address form of a custom order; the form is filled and sent. */
    private static PaymentFormActivity form(String price, String phone) throws Exception {
        server().put("signup/states", List.of(Map.of("state", "Goa")));
        CustomOrderModel order = new CustomOrderModel();
        order.item_id = "7";
        order.item_name = "Printed notes";
        order.price = price;
        MainActivity main = launch(MainActivity.class, null);
        main.openCustomOrder(main, order);
        return fill(launch(PaymentFormActivity.class, nextStarted(main)), phone);
    }

    /** The address form filled with the given phone and sent (the server knows the state Goa). */
    public static <F extends PaymentFormActivity> F fill(F form, String phone) {
        // Waits until the spinner holds the stubbed state plus one more entry, so Goa sits at
        // index 1 as selected below.
        waitFor(() -> form.binding.stateSpinner.getCount() == 2);
        form.binding.nameInput.setText("Asha");
        form.binding.phoneInput.setText(phone);
        form.binding.addressInput.setText("Main Road");
        form.binding.cityInput.setText("Panaji");
        form.binding.stateSpinner.setSelection(1);
        // The surrounding spaces are expected to be trimmed: the sheet shows 403001.
        form.binding.pincodeInput.setText(" 403001 ");
        idle();
        form.binding.continueButton.performClick();
        idle();
        return form;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void addressIsCheckedThenTheSheetShowsItAndPaysAnsweredUnpaid() throws Exception {
        // A five-digit phone fails the check, so only a toast appears and no sheet opens.
        form("499", "12345");
        assertEquals("Invalid Phone Number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        form("499", "9876543210");
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet joins name, phone, a blank line, address, city, state and pincode with
        // newlines.
        assertEquals("Asha\n9876543210\n\nMain Road\nPanaji\nGoa\n403001", text(sheet, R.id.address_text));
        assertEquals("Printed notes", text(sheet, R.id.item_name));
        assertEquals("₹ 499", text(sheet, R.id.amount_text));
        assertEquals(View.GONE, sheet.findViewById(R.id.emi_option).getVisibility());
        sheet.findViewById(R.id.coupon_layout).performClick();
        // Tapping the coupon row is only expected to show the progress view.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.progress_view).getVisibility());
        sheet.findViewById(R.id.wallet_option).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emiOrderOffersEmiAndShowsTheAmountAfterThePrefix() throws Exception {
        form("EMI - 1200", "9876543210");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.emi_option).getVisibility());
        // For the amount, the EMI prefix is stripped: EMI - 1200 shows ₹ 1200.
        assertEquals("₹ 1200", text(sheet, R.id.amount_text));
        sheet.findViewById(R.id.emi_option).performClick();
        idle();
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
    }
}
