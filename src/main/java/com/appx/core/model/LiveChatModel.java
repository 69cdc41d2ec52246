/*
 * Holds one chat comment's author name, text and time as strings.
 */
package com.appx.core.model;

/** One comment of a live class's chat. */
public class LiveChatModel {
    public String name;
    public String comment;
    public String time;
}
