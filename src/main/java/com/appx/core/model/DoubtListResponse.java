/*
 * Wraps a doubt list reply: a status code, a total count and the doubts themselves.
 */
package com.appx.core.model;

import java.util.List;

public class DoubtListResponse {
    public int status;
    public int total;
    public List<DoubtListDataModel> data;
}
