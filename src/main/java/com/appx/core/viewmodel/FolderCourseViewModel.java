package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import app.callbacks.RecordsCallback;
import app.network.ApiService;

/** A course folder's contents from the server. */
public class FolderCourseViewModel extends ViewModel {

    public void getFolderContents(String courseId, String folderId, RecordsCallback callback) {
        ApiService.get().getFolderContents(courseId, folderId).enqueue(LiveUpcomingViewModel.records(callback));
    }
}
