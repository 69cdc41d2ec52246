/*
 * Checks the payment sheet's referral-credit switch in two ways. One test runs the full buy flow
 * from the free test series screen against a stub server. The other attaches a
 * ReferralSwitchListener to a bare CheckBox over an inflated sheet. Turning the switch on takes
 * the user's credits off the shown amount and writes them to the CURRENT_REFERRAL_CREDITS
 * preference; turning it off restores the amount and removes the preference. The flow test also
 * checks that a coupon price replaces the base price before credits come off, and that the
 * purchase post sends price and credits as separate fields.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.appx.core.activity.FreeTestSeriesActivity;
import com.appx.core.model.PaymentDetailsModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.binding.PaymentSheet;
import app.course.ui.FreeTestSeriesFragment;
import app.helpers.AppUtils;
import app.helpers.ReferralSwitchListener;
import stubs.StubServer;

/** The payment sheet's referral-credit switch. */
@RunWith(RobolectricTestRunner.class)
public class ReferralCreditsTest {

    /**
     * Inflates a sheet that belongs to no purchase screen and seeds its amount text, so a listener
     * can act on it directly.
     */
    private static PaymentSheet sheet(ParentActivityCallback host, String amount) {
        PaymentSheet sheet = PaymentSheet.inflate(LayoutInflater.from(host));
        sheet.amountText.setText(amount);
        return sheet;
    }

    /**
     * Returns the string the switch stored, so 50 credits read back as "50.0"; null means the
     * switch is off or was never turned on.
     */
    private static String stored(android.content.Context host) {
        return AppUtils.getPrefs(host).getString("CURRENT_REFERRAL_CREDITS", null);
    }

    @Test
    public void theSheetsSwitchTakesTheUsersCreditsOffAndBackAndPayingSendsThem() throws Exception {
        StubServer server = server();
        // Stub answers: one series at offer price 500, a referral record with 50 credits, and
        // coupon SAVE that prices item 3 at 400.
        server.put("get/free_test_series", List.of(Map.of("id", "3", "title", "Series 3", "totalTestTitle", "2", "offerPrice", "500", "offlineTest", "0")));
        server.put("referral/code", List.of(Map.of("referral_code", "ASHA7", "referral_credits", 50)));
        server.put("get/check_discount", List.of(Map.of("coupon_code", "SAVE", "item_type", "2", "item_id", "3", "price", "400")));
        FreeTestSeriesActivity host = launch(FreeTestSeriesActivity.class, homeEntry(R.string.entry_free_test_series));
        RecyclerView list = host.findViewById(R.id.test_series_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The wait only proves the adapter has one item; idling lets layout create the view holder
        // that position 0 is read from.
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.test_series_buy).performClick();
        PaymentSheet sheet = ((FreeTestSeriesFragment) host.getSupportFragmentManager().findFragmentById(R.id.content)).paymentSheet;
        // The switch stays hidden until the referral answer with credits has arrived.
        waitFor(() -> sheet.referralSwitch.getVisibility() == View.VISIBLE);
        sheet.referralSwitch.performClick();
        // Base 500 minus 50 credits gives 450.
        assertEquals("\u20b9 450", sheet.amountText.getText().toString());
        assertEquals("50.0", stored(host));
        sheet.couponInput.setText("SAVE");
        sheet.applyCouponButton.performClick();
        // The coupon replaces the base 500 with 400 while the switch is still on, so 400 − 50 =
        // 350.
        waitFor(() -> "\u20b9 350".equals(sheet.amountText.getText().toString()));
        sheet.referralSwitch.performClick();
        // Turning off restores the coupon price of 400, not the original 500.
        assertEquals("\u20b9 400", sheet.amountText.getText().toString());
        assertNull(stored(host));
        sheet.referralSwitch.performClick();
        assertEquals("\u20b9 350", sheet.amountText.getText().toString());
        // The stub billing client must report item 3 as paid for the pay tap to reach the purchase
        // post; it is reset afterwards so later tests see it unpaid.
        BillingClient.setPaid("3", true);
        sheet.payButton.performClick();
        waitFor(() -> server.get("post/purchase") != null);
        BillingClient.setPaid("3", false);
        com.google.gson.JsonObject paid = server.get("post/purchase").getAsJsonArray().get(0).getAsJsonObject();
        // The post carries the coupon price 400 and the credits 50.0 separately, not the net 350.
        assertEquals("400 50.0", paid.get("price").getAsString() + " " + paid.get("referral_credits").getAsString());
    }

    @Test
    public void switchShowsTheDiscountLineWhileOnAndKeepsItForAPositiveKicker() {
        ParentActivityCallback host = Robolectric.buildActivity(ParentActivityCallback.class).setup().get();
        PaymentSheet sheet = sheet(host, "\u20b9 500");
        CheckBox box = new CheckBox(host);
        // Listener built with 50 credits against a base of 500 and a payment model whose first
        // value is "0".
        box.setOnCheckedChangeListener(new ReferralSwitchListener(sheet, 50, 500, new PaymentDetailsModel("0", null, null, null)));
        box.performClick();
        assertEquals(View.VISIBLE, sheet.discountLayout.getVisibility());
        assertEquals("\u20b9 450", sheet.amountText.getText().toString());
        assertEquals("50.0", stored(host));
        box.performClick();
        assertEquals(View.GONE, sheet.discountLayout.getVisibility());
        assertEquals("\u20b9 500", sheet.amountText.getText().toString());
        assertNull(stored(host));

        // With "20" in place of "0", turning the switch on and then off leaves the discount line
        // visible, where the "0" case above hid it.
        box.setOnCheckedChangeListener(new ReferralSwitchListener(sheet, 50, 500, new PaymentDetailsModel("20", null, null, null)));
        box.performClick();
        box.performClick();
        assertEquals(View.VISIBLE, sheet.discountLayout.getVisibility());
    }
}
