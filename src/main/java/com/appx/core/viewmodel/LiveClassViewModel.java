/*
 * Loads live classes in two ways. Navigation classes are published to the liveClasses LiveData for
 * observers, while dance live classes go straight to the caller's listener.
 */
package com.appx.core.viewmodel;

import app.listeners.ListListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.AllRecordModel;

import java.util.List;

import app.network.ApiService;

/** The live classes of a course, from the server. */
public class LiveClassViewModel extends ViewModel {
    public final MutableLiveData<List<AllRecordModel>> liveClasses = new MutableLiveData<>();

    public void fetchNavigationLiveClasses(String courseId, int start) {
        // setValue must run on the main thread, so this relies on the load callback arriving
        // there.
        ListListener.load(ApiService.get().getLiveClasses(courseId, start), liveClasses::setValue);
    }

    public void fetchDanceLiveClasses(ListListener<AllRecordModel> listener, int start, String courseId) {
        ListListener.load(ApiService.get().getDanceLiveClasses(courseId, start), listener);
    }
}
