/*
 * Lets the user supply a picture of the card either from the camera or as any picked file, through
 * two activity-result launchers whose results go to the handler objects passed with them. The
 * views are gathered once in onCreate into binding, and the photo's path is kept on the activity
 * before the camera opens.
 */
package com.appx.core.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.PdfPageHolder;
import com.github.barteksc.pdfviewer.PDFView;

import com.vkgupta.R;

import java.io.File;

/**
 * Aadhaar verification, opened from the course list (the course comes in the preferences, or as the
 * "courseModel" extra): the card is photographed or picked as a file: images are cropped, a PDF is previewed.
 */
public class AadhaarActivity extends AppCompatActivity {
    public String fileExtension;
    public String takePhotoPath;
    public Uri pdfUri;
    /** The screen's views (PdfPageHolder variant 0): the upload buttons, the image preview and the PDF preview. */
    public PdfPageHolder binding;
    /**
     * Launchers must be registered before the activity reaches STARTED, which is why both are
     * field initialisers rather than set in onCreate.
     */
    public final ActivityResultLauncher<String> pickFile =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 1));
    public final ActivityResultLauncher<Uri> takePhoto =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), new com.google.firebase.components.ScreenCallbacks(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhaar);
        // Slots given null are views this layout does not supply.
        binding = new PdfPageHolder((LinearLayout) findViewById(R.id.aadhaar_root), null, (LinearLayout) findViewById(R.id.upload_layout),
                null, (RelativeLayout) findViewById(R.id.pdf_layout), (ImageView) findViewById(R.id.image_preview),
                (PDFView) findViewById(R.id.pdf_view), (Button) findViewById(R.id.pick_file), null, null, null);
        findViewById(R.id.pick_file).setOnClickListener(v -> pickFile.launch("*/*"));
        findViewById(R.id.take_photo).setOnClickListener(v -> {
            // A fresh time-stamped name in the cache directory keeps each photo from overwriting
            // the previous one.
            File file = new File(getCacheDir(), "aadhaar_" + System.currentTimeMillis() + ".jpg");
            // TakePicture reports only whether it succeeded, so the target path is kept on the
            // activity before launching.
            takePhotoPath = file.getAbsolutePath();
            takePhoto.launch(Uri.fromFile(file));
        });
    }
}
