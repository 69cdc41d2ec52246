// Stand-in for ChatKit (com.github.stfalcon:chatkit, not served here): a message that carries an image.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType {
    interface Image extends IMessage {
        String getImageUrl();
    }
}
