package com.appx.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.AllRecordModel;

import java.util.List;

import app.network.ApiService;
import app.network.ListCallback;

/** The audios of an audio list, from the server. */
public class AudioViewModel extends ViewModel {
    public final MutableLiveData<List<AllRecordModel>> audioList = new MutableLiveData<>();

    public void fetchAudioList(String audioListId) {
        ApiService.get().getAudioList(audioListId).enqueue(new ListCallback<>(audioList::setValue));
    }
}
