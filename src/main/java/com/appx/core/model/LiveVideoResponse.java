/*
 * Wraps a live-class reply: status code and the classes.
 */
package com.appx.core.model;

import java.util.List;

public class LiveVideoResponse {
    public int status;
    public List<LiveVideoModel> data;
}
