/*
 * Wraps a live-chat reply: status code, total count and the comments.
 */
package com.appx.core.model;

import java.util.List;

public class LiveChatResponse {
    public int status;
    public int total;
    public List<LiveChatModel> data;
}
