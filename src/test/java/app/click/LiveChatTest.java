/*
 * Checks the live class chat. Messages from get/live_chat are filtered to the class's live_id and
 * listed in order in the player's message list. Opening the chat sheet shows the same messages and
 * hides the inline panel. Dismissing the sheet brings the panel back, with the list scrolled to
 * the last message.
 */
package app.click;

import static com.appx.core.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RecordsTest;

import com.appx.core.activity.LivePlayer1Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {

    @Test
    public void chatOfTheLiveClassListedAndTheSheetDismissedScrollsToTheLastMessage() throws Exception {
        List<Map<String, String>> chat = new ArrayList<>();
        // Thirty messages for live 5, timed 10:10 to 10:39. The one for live 6 below must be
        // dropped.
        for (int i = 0; i < 30; i++) {
            chat.add(Map.of("live_id", "5", "name", "Student " + i, "comment", "Comment " + i, "time", "10:" + (10 + i)));
        }
        chat.add(Map.of("live_id", "6", "name", "Elsewhere", "comment", "x", "time", "11:00"));
        StubServer server = server().put("get/live_chat", chat);
        LivePlayer1Activity a = launch(LivePlayer1Activity.class, RecordsTest.live(server, LivePlayer1Activity.class,
                Map.of("id", "5", "title", "Algebra", "live_status", "1", "file_link", "yt5")));
        RecyclerView messages = a.findViewById(R.id.message_list);
        // Thirty rather than thirty-one, which proves the filter on live_id.
        waitFor(() -> messages.getAdapter().getItemCount() == 30);
        idle();
        View first = messages.getChildAt(0);
        assertEquals("Student 0", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("Comment 0", ((TextView) first.findViewById(R.id.comment)).getText().toString());
        assertEquals("10:10", ((TextView) first.findViewById(R.id.time)).getText().toString());

        a.findViewById(R.id.open_chat).performClick();
        idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(30, ((RecyclerView) sheet.findViewById(R.id.chat_list)).getAdapter().getItemCount());
        // The inline panel is hidden while the sheet is showing.
        assertEquals(View.GONE, a.binding.chatLayout.chatPanel.getVisibility());

        sheet.dismiss();
        idle();
        assertEquals(View.VISIBLE, a.binding.chatLayout.chatPanel.getVisibility());
        // Measures and lays out the list at 500 × 400 so visible positions can be read. The first
        // visible row being past 0 while the last is 29 shows the list is at its end.
        messages.measure(0, 0);
        messages.layout(0, 0, 500, 400);
        LinearLayoutManager rows = (LinearLayoutManager) messages.getLayoutManager();
        assertEquals(29, rows.findLastVisibleItemPosition());
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
    }
}
