/*
 * Serves as a base activity that loads the app's preferences, shares dynamic links and offers
 * course helpers to its subclasses. Sharing runs in steps: shareLink stores the model and creates
 * the view model, then asks for the storage permission, whose result goes to the callback
 * registered with storagePermission. When the server's links arrive through showList, the first
 * one's title is passed to AppUtils.shareText.
 */
package app.click;

import android.Manifest;
import android.content.SharedPreferences;

import java.util.List;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.DynamicLinkModel;
import com.appx.core.viewmodel.DynamicLinkViewModel;

import app.helpers.AppUtils;
import app.listeners.ListListener;

/**
 * The app's base activity ("CustomAppCompatActivity"): player screens and payment-sheet hosts share it.
 * It shares a link once the storage permission is granted.
 */
public class ParentActivityCallback extends AppCompatActivity implements ListListener<DynamicLinkModel> {
    public SharedPreferences sharedPreferences;
    public DynamicLinkModel dynamicLinkModel;
    public DynamicLinkViewModel dynamicLinkViewModel;
    /**
     * Registered at construction, as AndroidX requires; registering once the activity has started
     * throws IllegalStateException.
     */
    public final ActivityResultLauncher<String> storagePermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new com.google.firebase.components.ScreenCallbacks(this, 1));

    /** Asks for the storage permission, then for a share link to the model. */
    public void shareLink(DynamicLinkModel model) {
        // The model and view model are set before launch so they are in place when the permission
        // result comes back.
        dynamicLinkModel = model;
        dynamicLinkViewModel = new ViewModelProvider(this).get(DynamicLinkViewModel.class);
        storagePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The server's link for the model: offered to share. */
    @Override
    public void showList(List<DynamicLinkModel> list) {
        // Only the first element is used; an empty list throws IndexOutOfBoundsException.
        AppUtils.shareText(this, list.get(0).title);
    }

    /** A course event for the analytics log: the event, its kind, the course and whether it is bought. */
    public void trackCourseEvent(String event, int kind, int courseId, boolean purchased) {
        // For example, event "open", kind 2, course 15 and purchased true log the line "open
        // kind=2 course=15 purchased=true".
        app.logging.AppLogger.log(event + " kind=" + kind + " course=" + courseId + " purchased=" + purchased);
    }

    /** The course's demo: its screen plays the demo video. */
    public void openDemo(com.appx.core.model.CourseModel course) {
        startActivity(new android.content.Intent(this, com.appx.core.activity.FitAppSliderCourseActivity.class).putExtra("id", course.getId()));
    }

    /** A course's details were shown; a screen with a bottom bar lets it step aside. */
    public void onCourseDetailsOpened() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sharedPreferences stays null until this runs, so subclasses read it only after calling
        // super.onCreate.
        this.sharedPreferences = AppUtils.getPrefs(this);
    }
}
