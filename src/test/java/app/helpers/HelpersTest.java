/*
 * Tests small helpers. HeaderXorCipher XORs the start of a file in place, so applying it twice
 * with the same key restores the bytes. LoginPrefs stores a signed-in user and flags downloads for
 * clearing when the user changes. NoUnderlineSpan sets how a link is drawn. The tests work on real
 * temp files and on the preferences of the Robolectric application.
 */
package app.helpers;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.appx.core.TestSupport;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.SignInModel;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.payment.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * The Robolectric application context, shared by the preference and span tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerXorCipherScramblesTheFirst28BytesAndRestoresThem() throws Exception {
        // Bytes 100 to 139, so every position holds a distinct value and any change shows.
        byte[] original = new byte[40];
        for (int i = 0; i < original.length; i++) {
            original[i] = (byte) (100 + i);
        }
        File file = File.createTempFile("video", ".mp4");
        Files.write(file.toPath(), original);
        HeaderXorCipher cipher = HeaderXorCipher.getInstance();
        assertTrue(cipher.encryptFileWithKey(file, "k3y"));
        byte[] scrambled = Files.readAllBytes(file.toPath());
        // Worked example for byte 0: 100 XOR 'k' (107) gives 15.
        assertEquals(original[0] ^ 'k', scrambled[0]);
        assertEquals(original[5] ^ 5, scrambled[5]);      // past the key: XOR with the index
        assertEquals(original[30], scrambled[30]);        // past 28 bytes: untouched
        // XOR is its own inverse, so running the path variant with the same key puts all 40 bytes
        // back.
        assertTrue(cipher.encryptPathWithKey(file.getPath(), "k3y"));
        assertArrayEquals(original, Files.readAllBytes(file.toPath()));

        assertTrue(cipher.encryptFileWithKey(file, ""));  // empty key: the default "abcdefg"
        assertEquals(original[1] ^ 'b', Files.readAllBytes(file.toPath())[1]);
        // A null key passed to tryEncryptPathWithKey undoes the empty-key pass, which shows that
        // null falls back to the same default key.
        assertTrue(cipher.tryEncryptPathWithKey(file.getPath(), null));
        assertArrayEquals(original, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void headerXorCipherKeepsShortFilesTheirSizeAndRefusesMissingOnes() throws Exception {
        File file = File.createTempFile("short", ".pdf");
        // The file is shorter than the key, so only its three bytes are XORed with the key's first
        // three characters, and its length stays the same.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertTrue(HeaderXorCipher.getInstance().xorHeaderOfFile(file, "abc"));
        assertArrayEquals(new byte[] {1 ^ 'a', 2 ^ 'b', 3 ^ 'c'}, Files.readAllBytes(file.toPath()));
        // For a missing file, both the path and file entry points return false instead of
        // throwing.
        assertFalse(HeaderXorCipher.getInstance().xorHeaderOfPath(file.getPath() + ".none", "abc"));
        assertFalse(HeaderXorCipher.getInstance().encryptFileWithKey(new File(file.getPath() + ".none"), "abc"));
    }

    @Test
    public void saveSignInStoresTheUserAndClearPreferencesKeepsLastUserId() {
        SignInModel user = new SignInModel();
        user.id = "42";
        user.token = "t0k";
        user.app_category = "";
        user.name = "Asha";
        user.is_tester = true;
        user.district = "Pune";
        LoginPrefs prefs = new LoginPrefs(context);
        // saveSignIn writes the user to LoginPrefs and the district to the default shared
        // preferences, which are a separate store.
        prefs.saveSignIn(user);
        assertEquals("42", prefs.getUserId());
        assertEquals("t0k", prefs.getToken());
        assertEquals("Asha", prefs.getName());
        assertEquals("-1", prefs.getAppCategory());       // blank category reads as "-1"
        assertTrue(prefs.isTester());
        assertFalse(prefs.isLoggedIn());
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
        assertEquals("Pune", defaults.getString("district", null));

        // Clearing resets the user id to "-2" and the name to empty, while the old id 42 is kept
        // as last_userid in the default preferences.
        prefs.clearPreferences();
        assertEquals("-2", prefs.getUserId());
        assertEquals("", prefs.getName());
        assertEquals("42", defaults.getString("last_userid", null));
        assertTrue(prefs.isLoggedIn());
    }

    @Test
    public void setUserIdKeepsDownloadsOnlyForTheSameUserWhenTheConfigSaysSo() {
        LoginPrefs prefs = new LoginPrefs(context);
        // CLEAR_DOWNLOADS is kept in the app preferences from AppUtils, not in LoginPrefs.
        SharedPreferences app = AppUtils.getPrefs(context);
        ConfigurationModel config = new ConfigurationModel();
        config.basic = new ConfigurationModel.BasicConfig();
        config.basic.REMOVE_DOWNLOAD_ON_LOGOUT = "0";
        // AppConfig is a shared singleton, so the test sets its config here and sets it back to
        // null at the end to keep other tests unaffected.
        AppConfig.INSTANCE.setConfig(config);
        // The same id twice under REMOVE_DOWNLOAD_ON_LOGOUT "0" leaves CLEAR_DOWNLOADS false.
        prefs.setUserId("7");
        prefs.setUserId("7");
        assertFalse(app.getBoolean("CLEAR_DOWNLOADS", true));
        // A different user (8 after 7) sets the flag to true.
        prefs.setUserId("8");
        assertTrue(app.getBoolean("CLEAR_DOWNLOADS", false));
        config.basic.REMOVE_DOWNLOAD_ON_LOGOUT = "1";
        // Under "1" the flag still reads true after the same id 8 is set again.
        prefs.setUserId("8");
        assertTrue(app.getBoolean("CLEAR_DOWNLOADS", false));
        AppConfig.INSTANCE.setConfig(null);
    }

    @Test
    public void noUnderlineSpanDrawsBlueWithoutUnderline() {
        // The paint starts underlined so the span's change can be seen; after updateDrawState it
        // has no underline and takes the blue colour resource.
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        new NoUnderlineSpan(context).updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
        assertEquals(context.getColor(R.color.blue), paint.getColor());
        assertNotEquals(Color.BLACK, paint.getColor());
    }
}
