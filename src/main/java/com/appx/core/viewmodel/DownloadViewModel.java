/*
 * Removes entries from a JSON list of DownloadItem kept in the app preferences under a key the
 * caller chooses.
 */
package com.appx.core.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.appx.core.Appx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.helpers.AppUtils;
import downloads.DownloadItem;

/** The lists of downloaded files that the app keeps in its preferences. */
public class DownloadViewModel extends ViewModel {

    public void deleteFileFromDownloadList(String url, String key) {
        SharedPreferences prefs = AppUtils.getPrefs(Appx.appContext);
        // A missing key reads as an empty JSON array, so deleting from it writes back "[]". Every
        // item whose URL equals url is dropped, duplicates included, and apply() saves
        // asynchronously.
        List<DownloadItem> list = new Gson().fromJson(prefs.getString(key, "[]"), new TypeToken<List<DownloadItem>>() {
        }.getType());
        list.removeIf(item -> url.equals(item.getUrl()));
        prefs.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
