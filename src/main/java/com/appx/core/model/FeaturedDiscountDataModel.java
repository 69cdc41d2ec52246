/*
 * Holds one offered coupon; getCouponCode returns the raw coupon_code field.
 */
package com.appx.core.model;

/** A discount code the server offers on the payment sheet. */
public class FeaturedDiscountDataModel {
    public String coupon_code;
    public String title;

    public String getCouponCode() { return coupon_code; }
}
