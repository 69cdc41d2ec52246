/*
 * Checks that ExoActivity plays the recording's file_link and that its quality spinner switches
 * the player to download_link2. The spinner stays hidden until the settings button is tapped.
 * Picking a choice hides it again and changes the resolution label from High to Low.
 */
package com.appx.core.activity;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.RecordsTest;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExoActivityTest {

    @Test
    public void playsTheStreamAndTheQualitySpinnerSwitchesIt() throws Exception {
        Intent intent = RecordsTest.play(server(), ExoActivity.class, Map.of("title", "Algebra",
                "file_link", "http://127.0.0.1:18080/v/high.mp4", "download_link2", "http://127.0.0.1:18080/v/low.mp4"));
        ExoActivity activity = launch(ExoActivity.class, intent);
        // localConfiguration carries the URI the current media item was built from, so this shows
        // which link is playing.
        assertEquals(Uri.parse("http://127.0.0.1:18080/v/high.mp4"), activity.player.getCurrentMediaItem().localConfiguration.uri);
        TextView resolution = activity.findViewById(R.id.resolution_textView);
        assertEquals("High", resolution.getText().toString());
        MaterialSpinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(View.GONE, spinner.getVisibility());

        activity.findViewById(R.id.settings).performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        spinner.performClick();
        ListView choices = (ListView) spinner.getPopupWindow().getContentView();
        // The first popup entry is expected to lead to the low-quality link, the one not currently
        // playing.
        choices.performItemClick(null, 0, 0);
        idle();
        assertEquals(Uri.parse("http://127.0.0.1:18080/v/low.mp4"), activity.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals("Low", resolution.getText().toString());
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
