package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.CourseModel;
import com.google.gson.Gson;

import app.helpers.AppUtils;

/** The folder course being looked at; its screens read it from the preferences. */
public class FolderCourseViewModel extends AndroidViewModel {

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSelectedCourse(CourseModel model) {
        AppUtils.getPrefs(getApplication()).edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(model)).apply();
    }
}
