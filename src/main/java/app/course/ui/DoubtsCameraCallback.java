/*
 * Handles two activity results for CourseDoubtsFragment, told apart by kind. Kind 0 is the camera
 * permission answer and opens the camera when it is granted; kind 1 is the take-picture answer and
 * sends selectedImageUri to the cropper. openCamera creates the target gallery entry before
 * launching, so selectedImageUri is already set when the photo result arrives.
 */
package app.course.ui;

import android.content.ContentValues;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.theartofdev.edmodo.cropper.CropImage;

/** Kind 0: the camera permission's answer (granted opens the camera). Kind 1: the photo taken, handed to the cropper. */
public final class DoubtsCameraCallback implements ActivityResultCallback {
    public final CourseDoubtsFragment fragment;
    public final int kind;

    public DoubtsCameraCallback(CourseDoubtsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // Both answers are Booleans: true means the permission was granted or the photo was saved.
        // A false photo result (kind 1) does nothing at all.
        if (!Boolean.TRUE.equals(result)) {
            if (kind == 0) {
                Toast.makeText(fragment.requireContext(), "Camera permission is needed to take a photo", Toast.LENGTH_SHORT).show();
            }
        } else if (kind == 0) {
            openCamera(fragment);
        } else {
            // Starting the cropper with the fragment sends the cropped result back to that
            // fragment.
            CropImage.activity(fragment.selectedImageUri).start(fragment.requireContext(), fragment);
        }
    }

    /** The photo goes to a new gallery entry, kept in selectedImageUri for the crop. */
    public static void openCamera(CourseDoubtsFragment fragment) {
        // The new entry's URI is stored before the launch, because the take-picture result carries
        // only success or failure, not the location.
        fragment.selectedImageUri = fragment.requireActivity().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        fragment.takePhotoLauncher.launch(fragment.selectedImageUri);
    }
}
