/*
 * Checks CommentListBinding under Robolectric: the element-options row maps to layout type 7 with
 * the expected view types. Binding a layout that lacks the comment-row views fails with a message
 * naming the missing id.
 */
package app.binding;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.vkgupta.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import im.delight.android.webview.AdvancedWebView;
import io.github.kexanie.library.MathView;

@RunWith(RobolectricTestRunner.class)
public class CommentListBindingTest {

    @Test
    public void optionRowBindsLayoutSevenAndAMissingViewIsNamed() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        CommentListBinding option = CommentListBinding.inflateElementOptions(inflater, new FrameLayout(inflater.getContext()));
        assertEquals(7, option.layoutType);
        assertEquals(R.id.number, option.commentView.getId());
        assertTrue(option.contentView instanceof AdvancedWebView);
        assertTrue(option.timeView instanceof MathView);
        // A null parent shows the row was inflated against the FrameLayout without being attached
        // to it.
        assertNull(option.getLinearLayout().getParent());

        // a chat-list layout is no comment row: the first missing id is named
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> CommentListBinding.bindComment(inflater.inflate(R.layout.live_chat_list, null)));
        // The message gives the full resource name, package included.
        assertEquals("Missing required view with ID: com.vkgupta:id/comment", missing.getMessage());
    }
}
