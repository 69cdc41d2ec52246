/*
 * Hosts BroadcastFragment in a plain fragment container.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.course.ui.BroadcastFragment;
import com.vkgupta.R;

/** The broadcast screen, opened from the bottom navigation: it shows BroadcastFragment. */
public class BroadcastActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new BroadcastFragment()).commitNow();
        }
    }
}
