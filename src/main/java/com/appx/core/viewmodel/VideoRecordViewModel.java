/*
 * Stores the recording chosen to play as JSON in the shared preferences and reads it back, and
 * reports a stored blocked flag. Nothing is held in the view model itself, so every instance sees
 * the same values.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.Appx;
import com.appx.core.model.AllRecordModel;
import com.google.gson.Gson;

import app.helpers.AllRecordTypeToken;
import app.helpers.AppUtils;

/** Keeps the recording chosen to play, for the player screen to read, and the user's standing in the class chats. */
public class VideoRecordViewModel extends ViewModel {

    public void setSelectedRecordVideo(AllRecordModel model) {
        AppUtils.getPrefs(Appx.appContext).edit().putString("SELECTED_RECORD_VIDEO", new Gson().toJson(model)).apply();
    }

    /** The recording setSelectedRecordVideo stored, or null when none was chosen. */
    public AllRecordModel getSelectedRecordVideo() {
        return new Gson().fromJson(AppUtils.getPrefs(Appx.appContext).getString("SELECTED_RECORD_VIDEO", null), new AllRecordTypeToken().getType());
    }

    /**
     * Returns false when the flag has never been written.
     */
    public boolean isUserBlocked() {
        return AppUtils.getPrefs(Appx.appContext).getBoolean("USER_BLOCKED", false);
    }
}
