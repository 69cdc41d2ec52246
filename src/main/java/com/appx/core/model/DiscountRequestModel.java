/*
 * An immutable request whose constructor sets the code, user, item type and item id once, with the
 * item type as a string.
 */
package com.appx.core.model;

/** A discount code to check for an item. */
public class DiscountRequestModel {
    public final String couponCode;
    public final String userId;
    public final String itemType;
    public final String itemId;

    public DiscountRequestModel(String couponCode, String userId, String itemType, String itemId) {
        this.couponCode = couponCode;
        this.userId = userId;
        this.itemType = itemType;
        this.itemId = itemId;
    }
}
