package app.course.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/** Picks an image to upload, asking for media permission first. */
public class ImageUploadFragment extends BaseFragment {
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<String> imagePickerLauncher;
    public Uri pickedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> pickedImage = uri);
    }
}
