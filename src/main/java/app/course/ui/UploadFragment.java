/*
 * Holds a launcher for the storage permission and one for a gallery intent; nothing here registers
 * them.
 */
package app.course.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/** Picks an image to upload. */
public class UploadFragment extends BaseFragment {
    public ActivityResultLauncher<String> storagePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
}
