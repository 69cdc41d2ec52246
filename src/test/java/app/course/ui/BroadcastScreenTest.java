/*
 * Walks the broadcast tab end to end against the stub server. The launcher's tab opens the
 * broadcast screen, which loads the server's broadcasts into a chat list and stores their count in
 * preferences. Tapping an image broadcast opens it full screen, and the screen posts what the user
 * sends. Login prefs are set before launch so sent messages carry that user id and name. Because
 * Robolectric does no layout, the list is measured and laid out by hand after each change before
 * its rows are read.
 */
package app.course.ui;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.appx.core.activity.BroadcastActivity;
import com.appx.core.activity.FullImageViewActivity;
import com.google.gson.JsonObject;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.vkgupta.R;

import org.junit.Test;
import stubs.StubServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.helpers.AppUtils;
import app.helpers.LoginPrefs;

@RunWith(RobolectricTestRunner.class)
public class BroadcastScreenTest {

    @Test
    public void broadcastTabShowsTheServersBroadcastsOpensAnImageOneAndSendsWhatItIsGiven() throws Exception {
        StubServer server = server();
        server.put("get/broadcasts", List.of(Map.of("message", "Class at 4", "userName", "Admin"), Map.of("message", "", "image", "http://img/b.png")));
        // The intent that the launcher's broadcast tab starts is captured and launched here, so
        // the screen receives exactly what the tab sends.
        Intent opened = nextStarted(tab(server, "home,broadcast", R.id.navigation_broadcast));
        LoginPrefs.getInstance().setUserId("u7");
        LoginPrefs.getInstance().setName("Asha");
        BroadcastActivity activity = launch(BroadcastActivity.class, opened);
        // Waiting for the stored count of 2 makes sure the load has finished before the list is
        // read.
        waitFor(() -> AppUtils.getPrefs(activity).getLong("BROADCAST_COUNT", -1) == 2);
        MessagesList list = activity.findViewById(R.id.messagesList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Rows run in the reverse of the server's order: child 1 holds the first broadcast and
        // child 0 the image one.
        assertEquals("Admin", ((TextView) list.getChildAt(1).findViewById(R.id.messageUserName)).getText().toString());
        assertEquals("Class at 4", ((TextView) list.getChildAt(1).findViewById(R.id.messageText)).getText().toString());
        list.getChildAt(0).performClick();
        Intent image = nextStarted(activity);
        assertEquals(FullImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://img/b.png", image.getStringExtra("image"));
        launch(FullImageViewActivity.class, image);

        MessageInput input = activity.findViewById(R.id.input);
        // The input row is hidden here, so the sends below are made by clicking its send button
        // directly.
        assertEquals(View.GONE, input.getVisibility());

        // Whitespace only sends nothing; text is trimmed, sent and shown.
        input.getInputEditText().setText("   ");
        input.messageSendButton.performClick();
        input.getInputEditText().setText("  Class at 5  ");
        input.messageSendButton.performClick();
        waitFor(() -> server.get("post/broadcast") != null);
        JsonObject sent = server.get("post/broadcast").getAsJsonArray().get(0).getAsJsonObject();
        // Exactly one post means the whitespace-only send reached the server not at all.
        assertEquals(1, server.get("post/broadcast").getAsJsonArray().size());
        assertEquals("Class at 5", sent.get("message").getAsString());
        assertEquals("u7", sent.get("userId").getAsString());
        assertEquals("0", sent.get("blocked").getAsString());
        // The timestamp is sent as an object whose .sv key is timestamp, not as a local clock
        // value.
        assertEquals("timestamp", sent.getAsJsonObject("timestamp").get(".sv").getAsString());
        assertEquals("", input.getInputEditText().getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The new message takes child 0, the newest position, under the name set in login prefs.
        assertEquals("Class at 5", ((TextView) list.getChildAt(0).findViewById(R.id.messageText)).getText().toString());
        assertEquals("Asha", ((TextView) list.getChildAt(0).findViewById(R.id.messageUserName)).getText().toString());

        // A picked image goes out as an image message with empty text.
        BroadcastFragment fragment = (BroadcastFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        fragment.onImageSelected("file:///photo.png");
        waitFor(() -> server.get("post/broadcast").getAsJsonArray().size() == 2);
        assertEquals("", server.get("post/broadcast").getAsJsonArray().get(1).getAsJsonObject().get("message").getAsString());
        assertEquals("file:///photo.png", server.get("post/broadcast").getAsJsonArray().get(1).getAsJsonObject().get("image").getAsString());
        list.layout(0, 0, 480, 800);
        // Four items: the two loaded broadcasts and the two sent by this test.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.image));
    }
}
