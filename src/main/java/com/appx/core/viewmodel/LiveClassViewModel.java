package com.appx.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.AllRecordModel;

import java.util.List;

import app.network.ApiService;
import app.network.ListCallback;

/** The live classes of a course, from the server. */
public class LiveClassViewModel extends ViewModel {
    public final MutableLiveData<List<AllRecordModel>> liveClasses = new MutableLiveData<>();

    public void fetchNavigationLiveClasses(String courseId, int start) {
        ApiService.get().getLiveClasses(courseId, start).enqueue(new ListCallback<>(liveClasses::setValue));
    }
}
