/*
 * Envelope of a commodities answer; getData returns the list as parsed, possibly null.
 */
package com.appx.core.model;

import java.util.List;

public class CommoditiesResponse {
    public int status;
    public List<CommoditiesModel> data;

    public List<CommoditiesModel> getData() {
        return data;
    }
}
