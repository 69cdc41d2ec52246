/*
 * Wraps a feed reply: status code, total count and the posts.
 */
package com.appx.core.model;

import java.util.List;

public class FeedResponse {
    public int status;
    public int total;
    public List<FeedDataModel> data;
}
