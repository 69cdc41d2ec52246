package app.click;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.appx.core.model.PaymentDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.PaymentSheet;
import app.course.ui.BaseFragment;
import app.helpers.AppUtils;
import app.helpers.ReferralSwitchListener;

/** The payment sheet's referral-credit toggles (their callers are not in the first commit). */
@RunWith(RobolectricTestRunner.class)
public class ReferralCreditsTest {

    private static PaymentSheet sheet(ParentActivityCallback host, String amount) {
        PaymentSheet sheet = PaymentSheet.inflate(LayoutInflater.from(host));
        sheet.amountText.setText(amount);
        return sheet;
    }

    private static String stored(ParentActivityCallback host) {
        return AppUtils.getPrefs(host).getString("CURRENT_REFERRAL_CREDITS", null);
    }

    @Test
    public void checkTakesCreditsOffTheShownAmountAndStoresThemForActivityAndFragment() {
        ParentActivityCallback host = Robolectric.buildActivity(ParentActivityCallback.class).setup().get();
        PaymentSheet sheet = sheet(host, "\u20b9 500");
        CheckBox box = new CheckBox(host);
        box.setOnCheckedChangeListener(new ReferralCheckListener(host, 50, sheet, 0));
        box.performClick();
        assertEquals("\u20b9 450", sheet.amountText.getText().toString());
        assertEquals("50.0", stored(host));
        box.performClick();
        assertEquals("\u20b9 500", sheet.amountText.getText().toString());
        assertNull(stored(host));

        BaseFragment fragment = new BaseFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "pay").commitNow();
        CheckBox fragmentBox = new CheckBox(host);
        fragmentBox.setOnCheckedChangeListener(new ReferralCheckListener(fragment, 20.5, sheet, 1));
        fragmentBox.performClick();
        assertEquals("\u20b9 479.5", sheet.amountText.getText().toString());
        assertEquals("20.5", stored(host));
        fragmentBox.performClick();
        assertEquals("\u20b9 500", sheet.amountText.getText().toString());
        assertNull(stored(host));
    }

    @Test
    public void switchShowsTheDiscountLineWhileOnAndKeepsItForAPositiveKicker() {
        ParentActivityCallback host = Robolectric.buildActivity(ParentActivityCallback.class).setup().get();
        PaymentSheet sheet = sheet(host, "\u20b9 500");
        CheckBox box = new CheckBox(host);
        box.setOnCheckedChangeListener(new ReferralSwitchListener(sheet, 50, 500, new PaymentDetailsModel("0", null, null, null)));
        box.performClick();
        assertEquals(View.VISIBLE, sheet.discountLayout.getVisibility());
        assertEquals("\u20b9 450", sheet.amountText.getText().toString());
        assertEquals("50.0", stored(host));
        box.performClick();
        assertEquals(View.GONE, sheet.discountLayout.getVisibility());
        assertEquals("\u20b9 500", sheet.amountText.getText().toString());
        assertNull(stored(host));

        box.setOnCheckedChangeListener(new ReferralSwitchListener(sheet, 50, 500, new PaymentDetailsModel("20", null, null, null)));
        box.performClick();
        box.performClick();
        assertEquals(View.VISIBLE, sheet.discountLayout.getVisibility());
    }
}
