package com.appx.core;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.StreamingActivity;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.course.ui.FeedFragment;

/** Walks from the home screen to each issue's screen by tapping what a user taps. */
@RunWith(RobolectricTestRunner.class)
public class ReachTest {

    @Test
    public void feedVideoPostPlaysInTheStreamingPlayer() throws Exception {
        server().put("get/feed", List.of(Map.of("id", "4", "itemId", "i4", "itemType", "6", "title", "Class", "videoUrl", "http://v/4.mp4")));
        FeedFragment feed = show(new FeedFragment());
        RecyclerView list = feed.requireView().findViewById(R.id.feedRecycler);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(feed.requireActivity());
        assertEquals("http://v/4.mp4", launch(StreamingActivity.class, next).playingUrl);
    }
}
