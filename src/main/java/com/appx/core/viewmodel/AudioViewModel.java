/*
 * ViewModel that fetches an audio list by id and publishes it through audioList for observers.
 */
package com.appx.core.viewmodel;

import app.listeners.ListListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appx.core.model.AllRecordModel;

import java.util.List;

import app.network.ApiService;

/** The audios of an audio list, from the server. */
public class AudioViewModel extends ViewModel {
    public final MutableLiveData<List<AllRecordModel>> audioList = new MutableLiveData<>();

    public void fetchAudioList(String audioListId) {
        // The loaded list goes to audioList.setValue, so each result replaces the one observers
        // saw before.
        ListListener.load(ApiService.get().getAudioList(audioListId), audioList::setValue);
    }
}
