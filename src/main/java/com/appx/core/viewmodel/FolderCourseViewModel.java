/*
 * Serves course folders. Folder contents and pages of folder courses come from the server, the
 * featured list is cached in a field, and the selected course is stored as JSON in the
 * preferences. setSelectedCourse and getSelectedCourse share the SELECTED_FOLDER_COURSE key, so
 * the selection outlives this view model. getFolderCourses depends on a filter another screen
 * wrote under NEW_COURSE_FILTER.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.appx.core.Appx;
import com.appx.core.model.CourseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.RecordsCallback;
import app.listeners.FeaturedCoursesListener;
import app.helpers.AppUtils;
import app.network.ApiService;

/** A course folder's contents from the server, and the folder course being looked at (kept in the preferences). */
public class FolderCourseViewModel extends ViewModel {

    public void getFolderContents(String courseId, String folderId, RecordsCallback callback) {
        // Reuses LiveUpcomingViewModel.records, so failures and missing data reach the callback as
        // an empty list.
        ApiService.get().getFolderContents(courseId, folderId).enqueue(LiveUpcomingViewModel.records(callback));
    }

    /**
     * Starts empty rather than null, so reading it before any load gives an empty list.
     */
    private List<CourseModel> featuredFolderCourses = new ArrayList<>();

    /** The featured folder courses last received. */
    public List<CourseModel> getFeaturedFolderCourses() {
        return featuredFolderCourses;
    }

    public void getFeaturedFolderCourses(FeaturedCoursesListener listener) {
        app.listeners.ListListener.<CourseModel>load(ApiService.get().getFeaturedFolderCourses(), list -> {
            // The cache is replaced before the listener is told, so the listener can read the new
            // list back through the getter.
            featuredFolderCourses = list;
            listener.updateFolderCourses(list);
        });
    }

    public void setSelectedCourse(CourseModel model) {
        AppUtils.getPrefs(Appx.appContext).edit().putString("SELECTED_FOLDER_COURSE", new Gson().toJson(model)).apply();
    }

    public CourseModel getSelectedCourse() {
        // With nothing stored, the default null makes Gson return null, so callers must handle
        // having no selection.
        return new Gson().fromJson(AppUtils.getPrefs(Appx.appContext).getString("SELECTED_FOLDER_COURSE", null), CourseModel.class);
    }

    /** A page of the folder courses of the filter the folder-filter tab stored. */
    public void getFolderCourses(app.listeners.ListListener<CourseModel> listener, int start) {
        // A missing filter is sent as null.
        String filter = AppUtils.getPrefs(Appx.appContext).getString("NEW_COURSE_FILTER", null);
        app.listeners.ListListener.load(ApiService.get().getFolderCourses(filter, start), listener);
    }
}
