/*
 * Hosts FreeClassFragment in R.id.content and nothing else.
 */
package com.appx.core.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.course.ui.FreeClassFragment;
import com.vkgupta.R;

/** The free classes screen, opened from the home tab: it shows FreeClassFragment. */
public class FreeClassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment and adding it again would stack a second one. commitNow attaches the
        // fragment before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new FreeClassFragment()).commitNow();
        }
    }
}
