/*
 * Adapts a broadcast message to ChatKit's image message type. ChatKit reads id, text, user, time
 * and image URL through the interface methods. name, type, extra1 and extra2 are kept only as
 * public fields. All fields are final and set once by the constructor.
 */
package com.appx.core.model;

import com.stfalcon.chatkit.commons.models.IUser;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/** A broadcast message as the chat list shows it. */
public class BroadcastAdapterModel implements MessageContentType.Image {
    public final String id;
    public final String name;
    public final String text;
    public final String type;
    public final long time;
    public final ChatUser user;
    public final String image;
    public final String extra1;
    public final String extra2;

    public BroadcastAdapterModel(String id, String name, String text, String type, long time, ChatUser user,
            String image, String extra1, String extra2) {
        this.id = id;
        this.name = name;
        this.text = text;
        this.type = type;
        this.time = time;
        this.user = user;
        this.image = image;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public IUser getUser() {
        return user;
    }

    @Override
    public Date getCreatedAt() {
        // time is taken as epoch milliseconds, as Date expects, and a new Date is built on every
        // call. For example, 60000 means one minute after the epoch.
        return new Date(time);
    }

    @Override
    public String getImageUrl() {
        // The image field doubles as the image URL that ChatKit loads.
        return image;
    }
}
