/*
 * Wraps a store reply: status code and the products, returned by getData.
 */
package com.appx.core.model;

import java.util.List;

public class ProductResponse {
    public int status;
    public List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
