package app.course.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/** Picks an image to upload. */
public class UploadFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
}
