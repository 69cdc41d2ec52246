/*
 * Handles the take-photo and retry buttons of CourseDoubtsFragment, told apart by kind, and
 * refuses both while the course is locked. Kind 0 opens the camera at once if the permission is
 * already held, and otherwise asks for it through cameraPermission. reset is shared with
 * DoubtsActionListener, which calls it after a successful post.
 */
package app.course.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.prefs.PrefsHelper;

/** Kind 0: take a photo (asking for the camera first). Kind 1: retry, dropping the picked image. */
public final class DoubtsClickListener implements View.OnClickListener {
    public final CourseDoubtsFragment fragment;
    public final int kind;

    public DoubtsClickListener(CourseDoubtsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isLocked()) {
            Toast.makeText(fragment.requireContext(), "Buy this course to ask doubts", Toast.LENGTH_SHORT).show();
        } else if (kind == 0) {
            // Skips the permission request when the permission is already held, going straight to
            // the camera.
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                DoubtsCameraCallback.openCamera(fragment);
            } else {
                fragment.cameraPermission.launch(Manifest.permission.CAMERA);
            }
        } else {
            reset(fragment);
        }
    }

    /** Back to the options, with no image kept. */
    public static void reset(CourseDoubtsFragment fragment) {
        fragment.binding.preview.setVisibility(View.GONE);
        fragment.binding.optionsLayout.setVisibility(View.VISIBLE);
        // Removing the key makes the post button refuse until a new image is saved.
        PrefsHelper.removeKey(fragment.preferences, "SAVED_IMAGE_BASE64");
    }
}
