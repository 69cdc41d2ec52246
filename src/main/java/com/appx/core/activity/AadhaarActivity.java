package com.appx.core.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

import java.io.File;

/**
 * Aadhaar verification, opened from the course list (the course comes in the preferences, or as the
 * "courseModel" extra): the card is photographed, then cropped.
 */
public class AadhaarActivity extends AppCompatActivity {
    public String fileExtension;
    public String takePhotoPath;
    public final ActivityResultLauncher<Uri> takePhoto =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new com.google.firebase.components.a_2(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar);
        findViewById(R.id.take_photo).setOnClickListener(v -> {
            File file = new File(getCacheDir(), "aadhaar_" + System.currentTimeMillis() + ".jpg");
            takePhotoPath = file.getAbsolutePath();
            takePhoto.launch(Uri.fromFile(file));
        });
    }
}
