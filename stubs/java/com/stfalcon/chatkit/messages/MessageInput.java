// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): the input bar, a text box
// and a send button that hands the text to the input listener and empties the box when it was taken.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    public final EditText messageInput;
    public final Button messageSendButton;
    private InputListener inputListener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageInput = new EditText(context);
        messageSendButton = new Button(context);
        messageSendButton.setText("Send");
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(messageSendButton);
        messageSendButton.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(messageInput.getText())) {
                messageInput.setText("");
            }
        });
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Ignored, so onStartTyping and onStopTyping never fire; ChatKit calls them while the user
     * types.
     */
    public void setTypingListener(TypingListener typingListener) {
    }

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }
}
