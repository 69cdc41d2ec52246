/*
 * Reads and writes the signed-in user's profile and session values across two stores. A private
 * login-check file, used through prefs and a long-lived editor, holds the login flag, app category
 * and broker course. Every other value lives in the default shared preferences. saveSignIn copies
 * a SignInModel into both. clearPreferences wipes both except last_userid, which setUserId
 * compares against to decide whether downloads are cleared. The singleton is built on the first
 * getInstance call with the application context.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appx.core.Appx;
import com.appx.core.model.SignInModel;

import app.payment.AppConfig;
import app.prefs.PrefsHelper;

public final class LoginPrefs {
    public static LoginPrefs instance;
    public Context context;
    /**
     * Created once in the constructor and reused; its changes reach disk only when commit is
     * called, as markLoggedOut and saveSignIn do.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public LoginPrefs(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("login-check", Context.MODE_PRIVATE);
        this.prefs = sharedPreferences;
        this.editor = sharedPreferences.edit();
    }

    public static LoginPrefs getInstance() {
        if (instance == null) {
            instance = new LoginPrefs(Appx.appContext);
        }
        return instance;
    }

    public final String getAppCategory() {
        // A stored category that is blank after AppUtils.normalize yields -1, the same as a
        // missing key.
        String appCategory = this.prefs.getString("app_category", "-1");
        if (AppUtils.isBlank(AppUtils.normalize(appCategory))) {
            return "-1";
        }
        return appCategory;
    }

    public final String getCd() {
        // A missing value returns an empty string without calling readStoredValue; a stored one is
        // passed through readStoredValue before use.
        String cd = PreferenceManager.getDefaultSharedPreferences(this.context).getString("cd", "");
        if (AppUtils.isNullOrEmpty(cd)) {
            return "";
        }
        return AppUtils.readStoredValue(cd);
    }

    public final String getEmail() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("emailid", "");
    }

    public final String getFbToken() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("fbtoken", "");
    }

    public final String getName() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("name", "");
    }

    public final int getUnreadNotificationCount() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt("unreadNotification", 0);
    }

    public final String getPhone() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("phone", "");
    }

    public final String getPhoto() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("photo", "");
    }

    public final String getReportUrl() {
        String reportUrl = PreferenceManager.getDefaultSharedPreferences(this.context).getString("report_url", "");
        // Unlike getCd, an empty value is returned as stored; only a non-empty one goes through
        // readStoredValue.
        if (AppUtils.isNullOrEmpty(reportUrl)) {
            return reportUrl;
        }
        return AppUtils.readStoredValue(reportUrl);
    }

    public final String getToken() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("token", "");
    }

    public final String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("userid", "-2");
    }

    public final boolean isLoggedIn() {
        // Defaults to true when the flag was never written, so the flag reads true until
        // markLoggedOut stores false.
        return this.prefs.getBoolean("islogin1", true);
    }

    public final boolean isTester() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("is_tester", false);
    }

    /**
     * commit writes synchronously, unlike the apply calls elsewhere; saveSignIn calls this first,
     * so islogin1 reads false after a sign-in.
     */
    public final void markLoggedOut() {
        this.editor.putBoolean("islogin1", false);
        this.editor.commit();
    }

    public final void setCd(String cd) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("cd", cd).apply();
    }

    public final void setEmail(String email) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("emailid", email).apply();
    }

    public final void setFbToken(String fbToken) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("fbtoken", fbToken).apply();
    }

    public final void setName(String name) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("name", name).apply();
    }

    public final void setPhone(String phone) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("phone", phone).apply();
    }

    public final void setReportUrl(String reportUrl) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("report_url", reportUrl).apply();
    }

    public final void setState(String state) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("state", state).apply();
    }

    public final void setToken(String token) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("token", token).apply();
    }

    /**
     * CLEAR_DOWNLOADS is decided before the new id is stored. A user different from last_userid
     * always gets true. For example, last id 42 with new id 43 gives true, while new id 42 with
     * the flag "0" and the config loaded gives false.
     */
    public final void setUserId(String userId) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String lastUserId = defaultSharedPreferences.getString("last_userid", "");
        // CLEAR_DOWNLOADS goes to the AppUtils preferences, not the default ones read by the
        // getters here.
        SharedPreferences.Editor edit = AppUtils.getPrefs(Appx.appContext).edit();
        boolean clearDownloads = true;
        // The same user logging in again keeps downloads unless the config asks to remove them ("1").
        if (lastUserId.equals(userId)) {
            AppConfig appConfig = AppConfig.INSTANCE;
            if (appConfig.isConfigLoaded() && !AppUtils.isNullOrEmpty(appConfig.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT())
                    && !Intrinsics.areEqual("1", appConfig.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT())) {
                clearDownloads = false;
            }
        }
        edit.putBoolean("CLEAR_DOWNLOADS", clearDownloads).apply();
        // last_userid is rewritten on every call, so the next call compares against this id.
        defaultSharedPreferences.edit().putString("last_userid", userId).apply();
        defaultSharedPreferences.edit().putString("userid", userId).apply();
    }

    public final void setUsername(String username) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("username", username).apply();
    }

    public final void clearPreferences() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Every key except last_userid is removed, so a later sign-in can still tell whether the
        // same user returned.
        for (String key : defaultSharedPreferences.getAll().keySet()) {
            if (!key.equals("last_userid")) {
                PrefsHelper.removeKey(defaultSharedPreferences, key);
            }
        }
        this.prefs.edit().clear().apply();
    }

    public final void saveSignIn(SignInModel signInModel) {
        // The app category is committed to the login-check file through the shared editor. All
        // later fields go to the default preferences with apply, so those writes may finish after
        // this method returns.
        markLoggedOut();
        String appCategory = signInModel.getAppCategory();
        this.editor.putString("app_category", appCategory);
        this.editor.commit();
        setToken(signInModel.getToken());
        setUserId(signInModel.getId());
        setReportUrl(signInModel.getReportUrl());
        setEmail(signInModel.getEmail());
        setName(signInModel.getName());
        setPhone(signInModel.getPhone());
        setUsername(signInModel.getUsername());
        setCd(signInModel.getCd());
        boolean isTester = signInModel.getIsTester();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("is_tester", isTester).apply();
        String photo = signInModel.getPhoto();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("photo", photo).apply();
        setState(signInModel.getState());
        String district = signInModel.getDistrict();
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("district", district).apply();
    }

    /** The broker's course, kept as JSON under BROKER_COURSE. */
    public final com.appx.core.model.CourseModel getBrokerCourseModel() {
        // Returns null when BROKER_COURSE was never stored, since Gson gives null for null JSON
        // input.
        return new com.google.gson.Gson().fromJson(this.prefs.getString("BROKER_COURSE", null), com.appx.core.model.CourseModel.class);
    }
}
