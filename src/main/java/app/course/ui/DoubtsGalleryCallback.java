/*
 * Handles two results for CourseDoubtsFragment. The storage permission answer (kind 0) only warns
 * when it is refused; the gallery pick (kind 1) sends the chosen image to the cropper, whose
 * result returns to the fragment.
 */
package app.course.ui;

import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImage;

/** Kind 0: the storage permission's answer. Kind 1: the picked image, handed to the cropper. */
public final class DoubtsGalleryCallback implements ActivityResultCallback {
    public final CourseDoubtsFragment fragment;
    public final int kind;

    public DoubtsGalleryCallback(CourseDoubtsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 0) {
            if (!Boolean.TRUE.equals(result)) {
                Toast.makeText(fragment.requireContext(), "Storage permission is needed to pick an image", Toast.LENGTH_SHORT).show();
            }
        } else if (result != null) {
            CropImage.activity((Uri) result).start(fragment.requireContext(), fragment);
        }
    }
}
