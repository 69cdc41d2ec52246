/*
 * Stacks four fragments in their own containers in one transaction, each given the activity's
 * extras as arguments. It also acts as DoubtsFragment's listener: a tapped doubt opens
 * VideoDoubtPlayerActivity by id, and a doubt's recording is handed to a VideoRecordViewModel
 * before StreamingActivity starts.
 */
package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.VideoRecordViewModel;
import com.vkgupta.R;

import app.course.ui.AudioUploadFragment;
import app.course.ui.CourseDoubtsFragment;
import app.course.ui.ImageUploadFragment;
import app.ui.DoubtsFragment;

/**
 * A course's doubts: asking one with a photo (CourseDoubtsFragment), a gallery image
 * (ImageUploadFragment) or an audio (AudioUploadFragment) above the course's doubts (DoubtsFragment). Extras: "courseId", "isPurchased".
 */
public class DoubtsActivity extends AppCompatActivity implements DoubtsFragment.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubts);
        // Skipped on recreation, when the fragment manager restores all four itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ask_container, withArgs(new CourseDoubtsFragment()))
                    .add(R.id.image_upload_container, withArgs(new ImageUploadFragment()))
                    .add(R.id.audio_upload_container, withArgs(new AudioUploadFragment()))
                    .add(R.id.doubts_container, withArgs(new DoubtsFragment()))
                    .commit();
        }
    }

    private Fragment withArgs(Fragment fragment) {
        // Without extras each fragment still gets an empty Bundle, so its arguments are never
        // null.
        fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        return fragment;
    }

    @Override
    public void onDoubtClicked(String id) {
        startActivity(new Intent(this, VideoDoubtPlayerActivity.class).putExtra("doubtId", id));
    }

    /** The doubt's recorded answer plays in the record player, as a course's recordings do. */
    @Override
    public void openDoubtDetail(AllRecordModel record) {
        new VideoRecordViewModel().setSelectedRecordVideo(record);
        startActivity(new Intent(this, StreamingActivity.class));
    }
}
