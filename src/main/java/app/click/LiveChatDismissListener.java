/*
 * When a dialog over LivePlayer1Activity is dismissed, puts the live chat back in use: it scrolls
 * the message list to the last message, shows the chat panel and toggles the soft keyboard.
 */
package app.click;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.appx.core.activity.LivePlayer1Activity;

public final class LiveChatDismissListener implements DialogInterface.OnDismissListener {
    public final LivePlayer1Activity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The last index is size minus one, so with 10 messages it scrolls to position 9.
        activity.binding.chatLayout.messageList
                .scrollToPosition(activity.chatList.size() - 1);
        // The keyboard call that follows is a toggle, so it hides the keyboard if it is already
        // showing.
        activity.binding.chatLayout.chatPanel.setVisibility(View.VISIBLE);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public LiveChatDismissListener(LivePlayer1Activity activity) {
        this.activity = activity;
    }
}
