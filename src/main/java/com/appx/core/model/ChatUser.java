/*
 * An immutable ChatKit author: the constructor sets id, name and avatar once, and the IUser
 * getters return them, which lets BroadcastAdapterModel hand it out as its user.
 */
package com.appx.core.model;

import com.stfalcon.chatkit.commons.models.IUser;

/** The author of a chat message. */
public class ChatUser implements IUser {
    public final String id;
    public final String name;
    public final String avatar;

    public ChatUser(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        // avatar is returned as given, including null.
        return avatar;
    }
}
