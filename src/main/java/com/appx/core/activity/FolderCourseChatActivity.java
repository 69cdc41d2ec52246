/*
 * Shows a single Attach button as the whole screen. Tapping it asks for READ_EXTERNAL_STORAGE
 * through storagePermission, and the grant-or-deny result goes to NavigationCallbacks, built with
 * this activity and kind 5.
 */
package com.appx.core.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.vkgupta.R;

/** The chat of a folder course: attaching a file first asks for the storage permission. */
public class FolderCourseChatActivity extends AppCompatActivity {
    /**
     * Registered in a field initializer, so it exists before the activity starts, as the result
     * API requires; launching it later from the button is then allowed.
     */
    public final ActivityResultLauncher<String> storagePermission =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 5));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button attach = new Button(this);
        attach.setId(R.id.attach);
        attach.setText(R.string.attach_file);
        attach.setOnClickListener(v -> storagePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE));
        setContentView(attach);
    }
}
