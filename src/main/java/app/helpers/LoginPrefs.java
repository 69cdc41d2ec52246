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
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public LoginPrefs(Context context2) {
        this.context = context2;
        SharedPreferences sharedPreferences = context2.getSharedPreferences("login-check", 0);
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
        String string = this.prefs.getString("app_category", "-1");
        if (AppUtils.isNullOrBlank(AppUtils.normalize(string))) {
            return "-1";
        }
        return string;
    }

    public final String getCd() {
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("cd", "");
        if (AppUtils.isNullOrEmpty(string)) {
            return "";
        }
        return AppUtils.readStoredValue(string);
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
        String string = PreferenceManager.getDefaultSharedPreferences(this.context).getString("report_url", "");
        if (AppUtils.isNullOrEmpty(string)) {
            return string;
        }
        return AppUtils.readStoredValue(string);
    }

    public final String getToken() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("token", "");
    }

    public final String getUserId() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getString("userid", "-2");
    }

    public final boolean isLoggedIn() {
        return this.prefs.getBoolean("islogin1", true);
    }

    public final boolean isTester() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("is_tester", false);
    }

    public final void markLoggedOut() {
        this.editor.putBoolean("islogin1", false);
        this.editor.commit();
    }

    public final void setCd(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("cd", str).apply();
    }

    public final void setEmail(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("emailid", str).apply();
    }

    public final void setFbToken(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("fbtoken", str).apply();
    }

    public final void setName(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("name", str).apply();
    }

    public final void setPhone(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("phone", str).apply();
    }

    public final void setReportUrl(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("report_url", str).apply();
    }

    public final void setState(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("state", str).apply();
    }

    public final void setToken(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("token", str).apply();
    }

    public final void setUserId(String str) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        String string = defaultSharedPreferences.getString("last_userid", "");
        SharedPreferences.Editor edit = AppUtils.getPrefs(Appx.appContext).edit();
        boolean z = true;
        // The same user logging in again keeps downloads unless the config asks to remove them ("1").
        if (string.equals(str)) {
            AppConfig appConfig = AppConfig.INSTANCE;
            if (appConfig.isConfigLoaded() && !AppUtils.isNullOrEmpty(appConfig.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT())
                    && !Intrinsics.areEqual("1", appConfig.getConfig().getBasic().getREMOVE_DOWNLOAD_ON_LOGOUT())) {
                z = false;
            }
        }
        edit.putBoolean("CLEAR_DOWNLOADS", z).apply();
        defaultSharedPreferences.edit().putString("last_userid", str).apply();
        defaultSharedPreferences.edit().putString("userid", str).apply();
    }

    public final void setUsername(String str) {
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putString("username", str).apply();
    }

    public final void clearPreferences() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        for (String str : defaultSharedPreferences.getAll().keySet()) {
            if (!str.equals("last_userid")) {
                PrefsHelper.removeKey(defaultSharedPreferences, str);
            }
        }
        this.prefs.edit().clear().apply();
    }

    public final void saveSignIn(SignInModel signInModel) {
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
        return new com.google.gson.Gson().fromJson(this.prefs.getString("BROKER_COURSE", null), com.appx.core.model.CourseModel.class);
    }
}
