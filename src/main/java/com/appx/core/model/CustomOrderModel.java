/*
 * Holds an order's fields with getters: item_type is an int and the rest are strings. item is
 * typed Object, so serializing an order succeeds only if whatever item holds is Serializable too.
 */
package com.appx.core.model;

import java.io.Serializable;

/** An order to pay: the item, its type and the amount. */
public class CustomOrderModel implements Serializable {
    public String item_id;
    public int item_type;
    public String item_name;
    public String price;
    public String coupon_code;
    public String test_pass;
    public String upsell;
    public String price_plan_id;
    /** The item ordered from the cart (a CourseModel). */
    public Object item;

    public String getItemId() { return item_id; }
    public int getItemType() { return item_type; }
    public String getItemName() { return item_name; }
    public String getPrice() { return price; }
    public Object getItem() { return item; }
    /**
     * Returns the test_pass string, not a boolean, so callers compare its text.
     */
    public String isTestPassSelected() { return test_pass; }
}
