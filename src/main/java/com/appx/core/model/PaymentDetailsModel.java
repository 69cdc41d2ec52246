/*
 * Immutable set of strings for the payment sheet's price area, fixed by the constructor; only
 * kicker has a getter, and the rest are read as fields.
 */
package com.appx.core.model;

/** The price details that the payment sheet shows under the item. */
public class PaymentDetailsModel {
    public final String kicker;
    public final String priceWithoutGst;
    public final String uhsPrice;
    public final String thumbnail;

    public PaymentDetailsModel(String kicker, String priceWithoutGst, String uhsPrice, String thumbnail) {
        this.kicker = kicker;
        this.priceWithoutGst = priceWithoutGst;
        this.uhsPrice = uhsPrice;
        this.thumbnail = thumbnail;
    }

    public String getKicker() { return kicker; }
}
