/*
 * An immutable snapshot for the payment sheet: the constructor copies the item, prices, modes and
 * options into final fields. Prices stay strings as given, while paymentMode, isBookSelected and
 * showTestPass are ints. Only itemId, itemType and isBookSelected have getters; the rest are read
 * as public fields.
 */
package com.appx.core.model;

import java.util.Map;

/** What the payment sheet shows and sells: one item, its prices and the buyer's choices. */
public class DialogPaymentModel {
    public final String itemId;
    public final PurchaseType itemType;
    public final String itemName;
    public final String thumbnail;
    public final String price;
    public final String priceWithoutGst;
    public final String mrp;
    public final String priceKicker;
    public final int paymentMode;
    public final int isBookSelected;
    public final String testSeriesId;
    /**
     * The map is stored by reference, so later changes to the caller's map show through here
     * despite the final field.
     */
    public final Map<String, String> upSellItems;
    public final String pricePlanId;
    public final String uhsPrice;
    public final int showTestPass;
    public final String testPassCompulsory;
    public final String disableDiscountCode;

    public DialogPaymentModel(String itemId, PurchaseType itemType, String itemName, String thumbnail, String price,
            String priceWithoutGst, String mrp, String priceKicker, int paymentMode, int isBookSelected,
            String testSeriesId, Map<String, String> upSellItems, String extra, Object extraModel, boolean flag,
            Object order, Object storeOrder, String pricePlanId, String uhsPrice, int showTestPass,
            String testPassCompulsory, String disableDiscountCode) {
        this.itemId = itemId;
        this.itemType = itemType;
        this.itemName = itemName;
        this.thumbnail = thumbnail;
        this.price = price;
        this.priceWithoutGst = priceWithoutGst;
        this.mrp = mrp;
        this.priceKicker = priceKicker;
        this.paymentMode = paymentMode;
        this.isBookSelected = isBookSelected;
        this.testSeriesId = testSeriesId;
        this.upSellItems = upSellItems;
        this.pricePlanId = pricePlanId;
        this.uhsPrice = uhsPrice;
        this.showTestPass = showTestPass;
        this.testPassCompulsory = testPassCompulsory;
        this.disableDiscountCode = disableDiscountCode;
    }

    public String getItemId() { return itemId; }
    public PurchaseType getItemType() { return itemType; }
    /**
     * Returns the int as it is, not a boolean.
     */
    public int isBookSelected() { return isBookSelected; }
}
