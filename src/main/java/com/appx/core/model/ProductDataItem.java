/*
 * Store product whose identity is its id alone.
 */
package com.appx.core.model;

import java.util.Objects;

/** A product of the store: a book or study material. Two items with one id are the same. */
public class ProductDataItem {
    public String id;
    public String title;
    public String price;

    @Override
    public boolean equals(Object o) {
        // Title and price are ignored, so an item with id "5" and price "100" equals one with id
        // "5" and price "80"; two null ids are also equal.
        return o instanceof ProductDataItem && Objects.equals(id, ((ProductDataItem) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
