/*
 * Holds an accepted discount's code, discount and price as strings.
 */
package com.appx.core.model;

/** A discount code the server accepted, and the price it leaves. */
public class DiscountModel {
    public String coupon_code;
    public String discount;
    public String price;

    public DiscountModel() {
    }

    /**
     * Copies the three string references, and a null other throws NullPointerException.
     */
    public DiscountModel(DiscountModel other) {
        this.coupon_code = other.coupon_code;
        this.discount = other.discount;
        this.price = other.price;
    }

    public String getCouponCode() { return coupon_code; }
}
