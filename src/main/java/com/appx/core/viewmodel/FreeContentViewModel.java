/*
 * Passes a course id and content type to the server and hands the resulting list of records to the
 * listener through ListListener.load.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.model.AllRecordModel;

import app.listeners.ListListener;
import app.network.ApiService;

/** The free content of a course, of one type, from the server. */
public class FreeContentViewModel extends ViewModel {

    public void getFreeContent(String courseId, ListListener<AllRecordModel> listener, String contentType) {
        ListListener.load(ApiService.get().getContent(courseId, contentType), listener);
    }
}
