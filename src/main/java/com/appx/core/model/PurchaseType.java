/*
 * Maps each purchasable kind to its numeric server key; getKey returns it, so TestPass gives 4 and
 * FolderCourse gives 10.
 */
package com.appx.core.model;

/** What is being bought; the key is the item type the server knows. */
public enum PurchaseType {
    Course(1), TestSeries(2), Store(3), TestPass(4), FolderCourse(10);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
