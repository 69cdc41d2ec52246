/*
 * Holds three strings with getters; nothing is checked, so any of them may be null.
 */
package com.appx.core.model;

/** A chat message from the admin, possibly with an attachment (type "video" or "pdf" and its URL). */
public class AUUIChatModel {
    public String type;
    public String url;
    public String user_comment;

    public String getType() { return type; }
    public String getUrl() { return url; }
    public String getUserComment() { return user_comment; }
}
