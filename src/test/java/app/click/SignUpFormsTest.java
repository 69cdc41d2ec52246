/*
 * Checks the three sign-up forms that the OTP screen's sign-up link can open, chosen by
 * SIGNUP_TYPE in the stub config. No type opens SignUpActivity, "dropdown" opens
 * NewOTPSignUpDropdownAcitivty, and "extra_fields" opens SignUpWithDropdownExtraFieldsActivity.
 * Every spinner has a disabled hint at index 0, so data starts at index 1, and a dependent spinner
 * reloads when its parent pick changes. signsUp fills the shared text fields, submits, and checks
 * both the saved login and the posted register body. States and districts are stubbed for every
 * test.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NewOTPSignUpDropdownAcitivty;
import com.appx.core.activity.OTPAuthenticationActivity;
import com.appx.core.activity.SignUpActivity;
import com.appx.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.appx.core.activity.SplashActivity;
import com.vkgupta.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.helpers.LoginPrefs;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpFormsTest {
    private StubServer server;

    @Before
    public void forms() throws Exception {
        LoginPrefs.instance = null;
        server = server();
        // Two states, and districts keyed by state, so picking Goa should give two rows and
        // picking Bihar one.
        server.put("signup/states", List.of(Map.of("state", "Bihar"), Map.of("state", "Goa")));
        server.put("signup/districts", List.of(Map.of("state", "Bihar", "district", "Patna"),
                Map.of("state", "Goa", "district", "Panaji"), Map.of("state", "Goa", "district", "Margao")));
    }

    /** The sign-up form that the OTP screen's link opens for the configured sign-up type. */
    private Intent signUpFromLauncher(String type) {
        // An empty basic map carries no SIGNUP_TYPE, which should lead to the default form.
        server.put("get/config", Map.of("basic", type == null ? Map.of() : Map.of("SIGNUP_TYPE", type)));
        // Splash first, then the OTP screen from the intent it started, as a signed-out user would
        // reach it.
        OTPAuthenticationActivity otp = launch(OTPAuthenticationActivity.class, nextStarted(launch(SplashActivity.class, null)));
        otp.binding.signUpText.performClick();
        return nextStarted(otp);
    }

    /**
     * Reads the adapter's items rather than child views, so it works before the spinner is laid
     * out.
     */
    private static List<String> items(Spinner spinner) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            out.add((String) spinner.getAdapter().getItem(i));
        }
        return out;
    }

    private static void pick(Spinner spinner, int position) {
        spinner.setSelection(position, false); // Robolectric tells the listener twice for setSelection(position)
        // Idling lets the reload started by the selection listener run before the next assertion.
        idle();
    }

    /**
     * Hint-row rule: position 0 is disabled and drawn in hint_color, position 1 is enabled and
     * drawn in dark_blue.
     */
    private static void assertHintRowFirst(Spinner spinner) {
        assertFalse(((android.widget.ArrayAdapter<?>) spinner.getAdapter()).isEnabled(0));
        assertTrue(((android.widget.ArrayAdapter<?>) spinner.getAdapter()).isEnabled(1));
        TextView hint = (TextView) spinner.getAdapter().getDropDownView(0, null, spinner);
        TextView row = (TextView) spinner.getAdapter().getDropDownView(1, null, spinner);
        assertEquals(ContextCompat.getColor(spinner.getContext(), R.color.hint_color), hint.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(spinner.getContext(), R.color.dark_blue), row.getCurrentTextColor());
    }

    /** Fills the form's fields and taps sign up: the post holds them and the picks, and the new user lands signed in. */
    private void signsUp(Activity form, Map<String, String> picks) {
        ((EditText) form.findViewById(R.id.nameInput)).setText("Asha");
        ((EditText) form.findViewById(R.id.emailInput)).setText("asha@mail.in");
        ((EditText) form.findViewById(R.id.phoneInput)).setText("9876543210");
        // Submitting starts the main screen; launching it from the started intent mirrors what the
        // user reaches.
        form.findViewById(R.id.submitButton).performClick();
        launch(MainActivity.class, nextStarted(form));
        assertTrue(form.isFinishing());
        assertEquals("Asha", LoginPrefs.getInstance().getName());
        assertEquals("9876543210", LoginPrefs.getInstance().getPhone());
        assertEquals("1", LoginPrefs.getInstance().getUserId());
        // The first recorded register body is compared field by field with picks; fields not in
        // picks are not checked.
        com.google.gson.JsonObject posted = server.get("signup/register").getAsJsonArray().get(0).getAsJsonObject();
        picks.forEach((field, value) -> assertEquals(value, posted.get(field).getAsString()));
    }

    @Test
    public void signUpFormLoadsStatesThenThePickedStatesDistricts() {
        Intent intent = signUpFromLauncher(null);
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        SignUpActivity form = launch(SignUpActivity.class, intent);
        // States load asynchronously; until a state is picked, the district spinner holds only its
        // hint.
        waitFor(() -> items(form.stateSpinner).equals(List.of("State", "Bihar", "Goa")));
        assertEquals(List.of("District"), items(form.districtSpinner));
        assertHintRowFirst(form.stateSpinner);
        // Position 2 is Goa, because position 0 is the hint.
        pick(form.stateSpinner, 2);
        waitFor(() -> items(form.districtSpinner).equals(List.of("District", "Panaji", "Margao")));
        // Changing to Bihar must replace the Goa districts, not add to them.
        pick(form.stateSpinner, 1);
        waitFor(() -> items(form.districtSpinner).equals(List.of("District", "Patna")));
        assertHintRowFirst(form.districtSpinner);
        pick(form.districtSpinner, 1);
        signsUp(form, Map.of("email", "asha@mail.in", "state", "Bihar", "district", "Patna"));
    }

    @Test
    public void dropdownFormChainsCountryStateAndCity() {
        // Countries nest their states and cities in one answer. The assertions after each pick
        // don't wait, so the dependent lists are filled at once from this data.
        server.put("signup/countries", List.of(Map.of("country", "India", "states", List.of(
                Map.of("state", "Bihar", "cities", List.of(Map.of("city", "Patna"), Map.of("city", "Gaya"))),
                Map.of("state", "Goa", "cities", List.of(Map.of("city", "Panaji")))))));
        Intent intent = signUpFromLauncher("dropdown");
        assertEquals(NewOTPSignUpDropdownAcitivty.class.getName(), intent.getComponent().getClassName());
        NewOTPSignUpDropdownAcitivty form = launch(NewOTPSignUpDropdownAcitivty.class, intent);
        waitFor(() -> items(form.binding.countrySpinner).equals(List.of("Country", "India")));
        assertHintRowFirst(form.binding.countrySpinner);
        // Position 1 is India, the only country after the hint.
        pick(form.binding.countrySpinner, 1);
        assertEquals("India", form.selectedCountry);
        assertEquals(List.of("State", "Bihar", "Goa"), items(form.binding.stateSpinner));
        pick(form.binding.stateSpinner, 1);
        assertEquals(List.of("District", "Patna", "Gaya"), items(form.binding.districtSpinner));
        // The district spinner must use PromptDropdownAdapter, whose hint row is then checked.
        assertTrue(form.binding.districtSpinner.getAdapter() instanceof PromptDropdownAdapter);
        assertHintRowFirst(form.binding.districtSpinner);
        // Position 2 is Gaya, the second city of Bihar.
        pick(form.binding.districtSpinner, 2);
        assertEquals("Gaya", form.selectedDistrict);
        // Changing state to Goa rebuilds the districts to Panaji only.
        pick(form.binding.stateSpinner, 2);
        assertEquals(List.of("District", "Panaji"), items(form.binding.districtSpinner));
        pick(form.binding.districtSpinner, 1);
        signsUp(form, Map.of("country", "India", "state", "Goa", "district", "Panaji"));
    }

    @Test
    public void extraFieldsFormFillsItsOptionSpinner() {
        // Two options; the spinner should show them after its "Select" hint.
        server.put("signup/extra_fields", List.of(Map.of("option", "SSC"), Map.of("option", "Banking")));
        Intent intent = signUpFromLauncher("extra_fields");
        assertEquals(SignUpWithDropdownExtraFieldsActivity.class.getName(), intent.getComponent().getClassName());
        SignUpWithDropdownExtraFieldsActivity form = launch(SignUpWithDropdownExtraFieldsActivity.class, intent);
        waitFor(() -> items(form.extraFieldSpinner).equals(List.of("Select", "SSC", "Banking")));
        // Size 3 is the hint plus the two stubbed states.
        waitFor(() -> items(form.stateSpinner).size() == 3);
        assertHintRowFirst(form.extraFieldSpinner);
        pick(form.stateSpinner, 2);
        waitFor(() -> items(form.districtSpinner).equals(List.of("District", "Panaji", "Margao")));
        assertHintRowFirst(form.districtSpinner);
        pick(form.districtSpinner, 2);
        // Position 2 is Banking, which the post should send as extra_field.
        pick(form.extraFieldSpinner, 2);
        signsUp(form, Map.of("state", "Goa", "district", "Margao", "extra_field", "Banking"));
    }
}
